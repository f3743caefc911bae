// Stand-in for lottie's package-private parser interface: reads one value scaled by the given factor.
package app.shapes;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
