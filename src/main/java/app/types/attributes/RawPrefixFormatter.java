/*
 * One-argument function that prefixes a non-null string with "(raw) ", so "List" becomes "(raw)
 * List". INSTANCE is a shared instance of arity 1, and a non-String argument fails the cast.
 */
package app.types.attributes;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class RawPrefixFormatter
        extends Lambda
        implements Function1 {

    public static final RawPrefixFormatter INSTANCE =
            new RawPrefixFormatter(1);

    public RawPrefixFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(value, "it");
        return "(raw) " + value;
    }
}
