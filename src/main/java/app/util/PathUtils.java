/*
 * Tries three sources in turn: the path of a file Uri, then the MediaStore DATA column from a
 * content query, and finally the Uri's own string.
 */
package app.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Resolves an image Uri to a file path. */
public final class PathUtils {
    /** A file Uri gives its path, a MediaStore Uri its data column; otherwise the Uri string. */
    public static String getPath(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // The query may return null or an empty cursor, and the column may hold null. Each of
            // these cases falls through to the Uri string.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return uri.toString();
    }
}
