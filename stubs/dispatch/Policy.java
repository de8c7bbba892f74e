// Stand-in for the coroutines library's default dispatch policy.
package dispatch;

public final class Policy {
    public static final Policy instance = new Policy();
}
