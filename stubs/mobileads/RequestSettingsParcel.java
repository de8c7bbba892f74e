// Stand-in for the Mobile Ads SDK's parcel that carries the request configuration to its service.
package mobileads;

import adsapi.RequestSettings;

public final class RequestSettingsParcel {
    public RequestSettingsParcel(RequestSettings settings) {
    }
}
