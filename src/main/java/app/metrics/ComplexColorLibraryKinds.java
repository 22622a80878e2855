package app.metrics;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;
import java.io.IOException;
import java.util.ArrayList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import app.attrs.AttrIds;
import app.collect.CellFilter;
import app.color.ColorStateListInflater;
import app.location.LocationFix;
import app.location.WpsStatus;
import app.time2.AttributeReader;
import app.trace.StackTraceTransformer;
import app.util.StackTraceSampler;

/**
 * The libraries' own code R8 merged into ComplexColor: core's ComplexColorCompat inflation and
 * Crashlytics' stack trace trimming strategy. They read package-private members of core and
 * classes of crashlytics (not served) and cannot compile against them; nothing of the app starts
 * them. Kept here as they stood; this file is not built.
 */
public final class ComplexColorLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class ComplexColor implements StackTraceTransformer {
    public final int kind;
    public final Object first;
    public final Object second;
    public int color;

    /**
     * Trimmer form: color is the maximum trace length (1024), first holds the transformers tried
     * in order, and second is the sampler used when they cannot get under that length.
     */
    public ComplexColor(StackTraceTransformer[] transformers) {
        kind = 2;
        color = 1024;
        first = transformers;
        second = new StackTraceSampler(1024, 4, 0);
    }

    /**
     * Accepts a root tag of either <selector> or <gradient>. A selector yields a ColorStateList
     * with its default color cached in color. A gradient yields a Shader with color left at 0.
     */
    public static ComplexColor inflate(Resources res, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser xml = res.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(xml);
        int type;
        do {
            type = xml.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
            }
            ColorStateList csl = ColorStateListInflater.inflate(res, xml, attrs, theme);
            return new ComplexColor(null, csl, csl.getDefaultColor(), 1);
        }
        String tryName = xml.getName();
        if (!tryName.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + tryName);
        }

        TypedArray sa = AttributeReader.obtainAttributes(res, theme, attrs, AttrIds.spacingAttrs);
        // Every gradient attribute falls back to 0 when absent from the tag, so an omitted color
        // is transparent and an omitted coordinate is the origin.
        float startX = AttributeReader.hasAttribute(xml, "startX") ? sa.getFloat(8, 0.0F) : 0.0F;
        float startY = AttributeReader.hasAttribute(xml, "startY") ? sa.getFloat(9, 0.0F) : 0.0F;
        float endX = AttributeReader.hasAttribute(xml, "endX") ? sa.getFloat(10, 0.0F) : 0.0F;
        float endY = AttributeReader.hasAttribute(xml, "endY") ? sa.getFloat(11, 0.0F) : 0.0F;
        float centerX = AttributeReader.hasAttribute(xml, "centerX") ? sa.getFloat(3, 0.0F) : 0.0F;
        float centerY = AttributeReader.hasAttribute(xml, "centerY") ? sa.getFloat(4, 0.0F) : 0.0F;
        int type2 = AttributeReader.hasAttribute(xml, "type") ? sa.getInt(2, 0) : 0;
        int startColor = AttributeReader.hasAttribute(xml, "startColor") ? sa.getColor(0, 0) : 0;
        // Decides between a two-stop and a three-stop gradient when no <item> children are given.
        boolean hasCenterColor = AttributeReader.hasAttribute(xml, "centerColor");
        int centerColor = AttributeReader.hasAttribute(xml, "centerColor") ? sa.getColor(7, 0) : 0;
        int endColor = AttributeReader.hasAttribute(xml, "endColor") ? sa.getColor(1, 0) : 0;
        int tileMode = AttributeReader.hasAttribute(xml, "tileMode") ? sa.getInt(6, 0) : 0;
        float radius = AttributeReader.hasAttribute(xml, "gradientRadius") ? sa.getFloat(5, 0.0F) : 0.0F;
        sa.recycle();

        // Only direct children of <gradient> count. The loop ends at the first END_TAG above that
        // depth, which is the closing </gradient>.
        int innerDepth = xml.getDepth() + 1;
        ArrayList<Float> itemOffsetList = new ArrayList<>(20);
        ArrayList<Integer> itemColorList = new ArrayList<>(20);
        while (true) {
            int type1 = xml.next();
            if (type1 == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = xml.getDepth();
            if (depth < innerDepth && type1 == XmlPullParser.END_TAG) {
                break;
            }
            if (type1 == XmlPullParser.START_TAG && depth <= innerDepth && xml.getName().equals("item")) {
                sa = AttributeReader.obtainAttributes(res, theme, attrs, AttrIds.dividerAttrs);
                boolean hasValue0 = sa.hasValue(0);
                boolean hasValue = sa.hasValue(1);
                // An <item> missing either attribute aborts the whole inflate rather than being
                // skipped.
                if (!hasValue0 || !hasValue) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int color = sa.getColor(0, 0);
                float offset = sa.getFloat(1, 0.0F);
                sa.recycle();
                itemColorList.add(Integer.valueOf(color));
                itemOffsetList.add(Float.valueOf(offset));
            }
        }

        CellFilter cfilter = null;
        // Any <item> children replace startColor, centerColor and endColor entirely.
        if (itemColorList.size() > 0) {
            cfilter = new CellFilter(itemColorList, itemOffsetList);
        }
        if (cfilter == null) {
            if (hasCenterColor) {
                cfilter = new CellFilter(startColor, centerColor, endColor);
            } else {
                cfilter = new CellFilter(startColor, endColor);
            }
        }

        Shader gradient;
        switch (type2) {
            case 1:
                // A zero or negative radius is rejected, including the 0 used when the attribute
                // is absent.
                if (radius <= 0.0F) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
                // tileMode 1 maps to REPEAT and 2 to MIRROR. Any other value, including the 0
                // default, maps to CLAMP.
                gradient = new RadialGradient(centerX, centerY, radius, (int[]) cfilter.colors, (float[]) cfilter.positions, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                break;
            case 2:
                // Sweep gradients take no tile mode, so tileMode is ignored here.
                gradient = new SweepGradient(centerX, centerY, (int[]) cfilter.colors, (float[]) cfilter.positions);
                break;
            default:
                gradient = new LinearGradient(startX, startY, endX, endY, (int[]) cfilter.colors, (float[]) cfilter.positions, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
        }
        return new ComplexColor(gradient, null, 0, 1);
    }

    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        // Traces already within the limit are returned as-is, without running any transformer.
        if (stackTrace.length <= color) {
            return stackTrace;
        }
        StackTraceElement[] trimmed = stackTrace;
        for (StackTraceTransformer filter : ((StackTraceTransformer[]) first)) {
            if (trimmed.length <= color) {
                break;
            }
            // each transformer is applied to the untrimmed input
            trimmed = filter.trimStackTrace(stackTrace);
        }
        // Sampling is the last resort when no transformer brought the trace down to the limit.
        return trimmed.length > color ? ((StackTraceSampler) second).sample(trimmed) : trimmed;
    }
    }
}
