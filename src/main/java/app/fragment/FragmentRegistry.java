/*
 * A singleton holding a shared empty set and an insertion-ordered map, both public and raw-typed.
 */
package app.fragment;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class FragmentRegistry
{
    public static final FragmentRegistry INSTANCE = new FragmentRegistry();

    public final Set emptySet = SetsKt.emptySet();

    public final LinkedHashMap cache = new LinkedHashMap();
}
