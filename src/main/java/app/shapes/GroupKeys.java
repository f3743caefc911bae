/*
 * JSON field names for a group; selectName returns the position of each name in this order.
 */
package app.shapes;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class GroupKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "hd", "it");
}
