// Stand-in for the Play Billing library's QueryProductDetailsParams.Builder.
package config;

import java.util.List;

public final class AdRequestConfig {
    public List productList;

    public AdRequestConfig(int kind, int flags) {
    }
}
