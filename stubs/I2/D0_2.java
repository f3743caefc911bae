// Stands in for Google Mobile Ads' background initialisation task: it runs F0_2.p(context).
package I2;

import android.content.Context;

public final class D0_2 implements Runnable {
    public final F0_2 a;
    public final Context b;
    public final int c;

    public D0_2(F0_2 manager, Context context, int kind) {
        a = manager;
        b = context;
        c = kind;
    }

    @Override
    public void run() {
        a.p(b);
    }
}
