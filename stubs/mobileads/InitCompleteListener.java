// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener.
package mobileads;

import java.util.Map;

public interface InitCompleteListener {
    void onInitializationComplete(Map<String, Object> status);
}
