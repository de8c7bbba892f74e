// Stand-in for an ads type that signals carry (INSTANCE is the shared default).
package app.ads;

public final class AdRequestInfo {
    public static final AdRequestInfo INSTANCE = new AdRequestInfo();
}
