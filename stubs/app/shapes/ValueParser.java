package app.shapes;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Stand-in for lottie's package-private parser interface: reads one value scaled by the given factor. */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
