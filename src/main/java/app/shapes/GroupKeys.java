package app.shapes;

public abstract class GroupKeys {
    /**
     * Field names for a group object; their order gives the selected index.
     */
    public static final com.google.android.gms.internal.measurement.D_2 keys = com.google.android.gms.internal.measurement.D_2.D("nm", "hd", "it");
}
