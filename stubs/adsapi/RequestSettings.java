// Stand-in for the Mobile Ads SDK's request configuration (child-directed and under-age tags).
package adsapi;

public final class RequestSettings {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
