// Stand-in for the Mobile Ads SDK's ad request builder.
package adconfig;

public final class AdRequestConfig {
    public AdRequestConfig(int kind) {
    }
}
