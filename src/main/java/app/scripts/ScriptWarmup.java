/*
 * Creates one shared instance and, when the class initializes, calls its getLabel twice without
 * keeping either result.
 */
package app.scripts;

import app.di2.KoinAwareBase;

public final class ScriptWarmup extends KoinAwareBase {
    public static final ScriptWarmup instance = new ScriptWarmup();

    static {
        instance.getLabel();
        instance.getLabel();
    }
}
