/*
 * Reads a shape path from JSON into a ShapeData made of a start point, a closed flag and a list of
 * cubic curves. Vertex and tangent points are read at the given scale, and each curve is then
 * built from two consecutive vertices and the tangents attached to them. One stateless instance is
 * shared through INSTANCE.
 */
package app.shapes;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {

    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    // c: closed flag, v: vertices, i: in tangents, o: out tangents
    public static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        // An optional array around the object is accepted; BEGIN_ARRAY opens it here and
        // END_ARRAY closes it after the object.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }
        reader.beginObject();
        List vertices = null;
        List outTangents = null;
        List inTangents = null;
        boolean closed = false;
        while (reader.hasNext()) {
            // selectName gives the index in NAMES, or -1 for a name not listed, and such a name is
            // skipped together with its value.
            int selected = reader.selectName(NAMES);
            if (selected == 0) {
                closed = reader.nextBoolean();
            } else if (selected == 1) {
                vertices = EditorController.readPoints(reader, scale);
            } else if (selected == 2) {
                inTangents = EditorController.readPoints(reader, scale);
            } else if (selected != 3) {
                reader.skipName();
                reader.skipValue();
            } else {
                outTangents = EditorController.readPoints(reader, scale);
            }
        }
        reader.endObject();
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }
        // All three point lists are required, while a missing closed flag just means the path is
        // open.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        ShapeData shapeData;
        if (vertices.isEmpty()) {
            // No vertices gives an open shape at (0, 0) with no curves, even when c was true.
            shapeData = new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            // n vertices give n - 1 curves, plus one more when closed; each tangent list needs at
            // least n entries or get() throws.
            int size = vertices.size();
            PointF first = (PointF) vertices.get(0);
            ArrayList curves = new ArrayList<>(size);
            for (int i = 1; i < size; i++) {
                PointF vertex = (PointF) vertices.get(i);
                int previous = i - 1;
                PointF previousVertex = (PointF) vertices.get(previous);
                PointF outTangent = (PointF) outTangents.get(previous);
                PointF inTangent = (PointF) inTangents.get(i);
                // Tangents are offsets, so a control point is a vertex plus its tangent. Example:
                // vertices (0,0) and (10,0), out tangent (3,0) on the first and in tangent (-3,0)
                // on the second give controls (3,0) and (7,0), ending at (10,0).
                PointF control1 = MiscUtils.addPoints(previousVertex, outTangent);
                PointF control2 = MiscUtils.addPoints(vertex, inTangent);
                curves.add(new CubicCurveData(control1, control2, vertex));
            }
            if (closed) {
                // close the path with a curve from the last vertex back to the first
                PointF vertex = (PointF) vertices.get(0);
                int last = size - 1;
                PointF previousVertex = (PointF) vertices.get(last);
                PointF outTangent = (PointF) outTangents.get(last);
                PointF inTangent = (PointF) inTangents.get(0);
                PointF control1 = MiscUtils.addPoints(previousVertex, outTangent);
                PointF control2 = MiscUtils.addPoints(vertex, inTangent);
                curves.add(new CubicCurveData(control1, control2, vertex));
            }
            // The first vertex is the start point, and each curve ends at the next vertex.
            shapeData = new ShapeData(first, closed, curves);
        }
        return shapeData;
    }

}
