// Stand-in for the Mobile Ads SDK's ad listener (the callbacks AdView gives its listener).
package r2;

public abstract class b_2 {
    /** An ad load ended. */
    public void d() {
    }

    public void e() {
    }
}
