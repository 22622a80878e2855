package app.definition;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters passed while creating a definition, accessed by type via {@link #findByType}.
 *
 * With preferFirst null, the parameter at the current index is tried first, otherwise the
 * first match in the list is returned.
 * With preferFirst true, parameters are taken in the order of the list.
 * With preferFirst false, the first match in the list is returned.
 */
public class DefinitionParameters {
    public final List values;
    public final Boolean preferFirst;
    public int index;

    /**
     * When bit 0 of defaults is set, the passed list is replaced by a new empty one; for example,
     * defaults 1 discards values.
     */
    public DefinitionParameters(ArrayList values, int defaults) {
        // Bit 0 of defaults selects an empty list
        if ((defaults & 1) != 0) {
            values = new ArrayList<>();
        }
        this.values = values;
        // preferFirst is always null after this constructor, so findByType tries the current index
        // first and then the first match.
        preferFirst = null;
    }

    public Object findByType(KClass clazz) {
        // This also protects nextByType, whose get(index) would throw on an empty list.
        if (values.isEmpty()) {
            return null;
        }
        Boolean preferFirst = this.preferFirst;
        if (preferFirst == null) {
            Object next = nextByType(clazz);
            if (next != null) {
                return next;
            }
        } else if (Boolean.TRUE.equals(preferFirst)) {
            return nextByType(clazz);
        }
        for (Object value : values) {
            if (clazz.isInstance(value)) {
                return value;
            }
        }
        return null;
    }

    /** Returns the parameter at the current index if it matches, advancing the index on a match. */
    public final Object nextByType(KClass clazz) {
        // index must stay within the list, because get throws otherwise.
        Object value = values.get(index);
        if (!clazz.isInstance(value)) {
            value = null;
        }
        // The index advances only on a match and never past ListUtils.lastIndex(values). A match
        // at that position keeps returning the same element.
        if (value != null && index < CollectionsKt.getLastIndex(values)) {
            index++;
        }
        return value;
    }

    @Override
    public final String toString() {
        return "DefinitionParameters" + CollectionsKt.joinToString(values, ", ", "", "", -1, "...", null);
    }
}
