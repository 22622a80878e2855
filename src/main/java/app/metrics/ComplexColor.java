/*
 * Holds a kind tag, two object slots and a mutable int, and is used in two ways. When only the
 * second slot holds a ColorStateList, it tracks the color for the current view state. With kind 0,
 * the location code uses it as a status, fix and number triple that it passes around and prints.
 */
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
import app.location.LocationFix;
import app.location.WpsStatus;
import app.util.StackTraceSampler;

public final class ComplexColor {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Not final, because updateState overwrites it. For kind 0 it carries a number, such as a
     * request priority.
     */
    public int color;

    public ComplexColor(Object first, Object second, int color, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.color = color;
    }

    /**
     * True only when the first slot is null and the second is a stateful ColorStateList. The cast
     * throws ClassCastException if the second slot holds any other type.
     */
    public final boolean isStateful2() {
        if ((first == null) && (second != null) && ((ColorStateList) second).isStateful()) {
            return true;
        }
        return false;
    }

    public final boolean updateState(int[] states) {
        if (isStateful2()) {
            ColorStateList csl = (ColorStateList) second;
            // Falls back to the list's default color when no state entry matches. It returns true
            // only if the stored color actually changed, so false means nothing needs redrawing.
            int color = csl.getColorForState(states, csl.getDefaultColor());
            if (color != this.color) {
                this.color = color;
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // Kind 0 assumes first is a WpsStatus and second a LocationFix; the casts throw
                // otherwise.
                return "code = " + (WpsStatus) first + ", location = " + (LocationFix) second + ", iteration = " + color;
            default:
                return super.toString();
        }
    }
}
