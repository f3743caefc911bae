// Stands in for Google Mobile Ads' initialisation status listener of MobileAdsSettingManager.
package I2;

public final class E0_2 {
    public final F0_2 a;
    public final int b;

    public E0_2(F0_2 manager, int kind) {
        a = manager;
        b = kind;
    }
}
