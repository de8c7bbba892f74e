package app.async;

import dispatch.Policy;
import dispatch.ThreadMode;

public abstract class Defaults {
    public static final ThreadMode defaultState = ThreadMode.instance;

    public static final Policy defaultPolicy;
    static {
        // reading the flag makes sure its class is initialized first
        int flag = DispatchFlags.value;
        // Assigned only after the read above has initialized DispatchFlags.
        defaultPolicy = Policy.instance;
    }

}
