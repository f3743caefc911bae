/*
 * JSON field names for a fill; selectName returns the position of each name in this order.
 */
package app.shapes;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FillKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
