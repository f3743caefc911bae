package app.shapes;

public abstract class FillKeys {
    /**
     * Field names for a fill object; their order gives the selected index.
     */
    public static final com.google.android.gms.internal.measurement.D_2 keys = com.google.android.gms.internal.measurement.D_2.D("nm", "c", "o", "fillEnabled", "r", "hd");
}
