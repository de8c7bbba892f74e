// Stand-in for the coroutines library's child-handle marker type.
package app.async;

public interface ChildHandle {
}
