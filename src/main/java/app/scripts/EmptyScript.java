/*
 * A KoinAwareBase subclass adding nothing, with one shared instance.
 */
package app.scripts;

import app.di2.KoinAwareBase;

public final class EmptyScript extends KoinAwareBase {
    public static final EmptyScript instance = new EmptyScript();
}
