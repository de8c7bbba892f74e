// Stand-in for the Mobile Ads SDK's ad request, built from its builder.
package adrequest;

import adconfig.AdRequestConfig;

public final class AdLoadRequest {
    public AdLoadRequest(AdRequestConfig config) {
    }
}
