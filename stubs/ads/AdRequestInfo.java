// Stand-in for the library helper type a node comparator keeps.
package ads;

public final class AdRequestInfo {
}
