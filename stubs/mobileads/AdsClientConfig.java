// Stand-in for the Mobile Ads SDK's client flag store.
package mobileads;

import java.util.HashMap;
import java.util.Map;

public final class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();

    public final Map<Object, Object> flags = new HashMap<>();
}
