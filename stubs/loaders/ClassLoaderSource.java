// Stand-in for a library class whose class loader unparcels the app's own classes.
package loaders;

public final class ClassLoaderSource {
}
