/*
 * Opens the private preferences file "intro" and keeps it with a new editor, so callers read
 * through first and write through second, casting each back.
 */
package holders;

import android.content.Context;
import android.content.SharedPreferences;

/** Kind 19: the intro's preferences (first) and their editor (second). */
public final class PairHolder {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairHolder(Context context, int kind) {
        this.kind = kind;
        SharedPreferences prefs = context.getSharedPreferences("intro", Context.MODE_PRIVATE);
        this.first = prefs;
        this.second = prefs.edit();
    }
}
