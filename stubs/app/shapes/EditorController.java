// Stand-in for lottie's package-private JSON helpers: reads an array of [x, y] points, scaled.
package app.shapes;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EditorController {

    public static List<PointF> readPoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            points.add(new PointF(x * scale, y * scale));
        }
        reader.endArray();
        return points;
    }
}
