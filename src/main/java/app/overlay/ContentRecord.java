/*
 * Mutable holder pairing a name and content Uri with values and an enabled flag.
 */
package app.overlay;

import android.content.ContentValues;
import android.net.Uri;

public final class ContentRecord {
    public String name;
    public Uri uri;
    public ContentValues values;
    public boolean enabled;
}
