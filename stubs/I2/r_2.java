// Stands in for Google Mobile Ads' client singleton; c reads the feature flags.
package I2;

import adsclient.FlagConfig;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final FlagConfig c = FlagConfig.INSTANCE;
}
