/*
 * Opens a private SharedPreferences file by name and keeps both it and a new editor of it, so
 * callers read through x and write through w without opening the file again.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file and its editor: x is the SharedPreferences, w its Editor.
 */
public final class D_2 {
    public Object x;
    public Object w;

    public D_2(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.x = preferences;
        this.w = preferences.edit();
    }
}
