// Stands in for Google Mobile Ads' request converter: a(context, request) gives the request a loader takes.
package I2;

import android.content.Context;

public final class b1_2 {
    public static z0_2 a(Context context, z0_2 request) {
        // Returns the very request passed in, while the real converter builds a new request object
        // from it.
        return request;
    }
}
