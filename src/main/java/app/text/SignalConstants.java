/*
 * Shares four fixed FlaggedAdSignal instances, one for each pairing of a null or
 * AdRequestInfo.INSTANCE request info with a false or true flag.
 */
package app.text;

import app.ads.AdRequestInfo;

public abstract class SignalConstants {

    public static final FlaggedAdSignal noneFalse = new FlaggedAdSignal(null, false);

    public static final FlaggedAdSignal noneTrue = new FlaggedAdSignal(null, true);

    public static final FlaggedAdSignal defaultFalse = new FlaggedAdSignal(AdRequestInfo.INSTANCE, false);

    public static final FlaggedAdSignal defaultTrue = new FlaggedAdSignal(AdRequestInfo.INSTANCE, true);
}
