// Stand-in for the coroutines library's job-node base: keeps the owner and flag it was built with.
package app.async;

public abstract class HandleNode {
    public final Object owner;
    public final boolean onCancelling;

    public HandleNode(Object owner, boolean onCancelling) {
        this.owner = owner;
        this.onCancelling = onCancelling;
    }
}
