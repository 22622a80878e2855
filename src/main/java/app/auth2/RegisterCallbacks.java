package app.auth2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The register screen's callbacks that need nothing of the screen: the message dialog's OK (the
 * dialog closes itself) and the choice of an item in the profile, segment, region and company
 * dropdowns (their text watchers already recheck the form).
 */
public final class RegisterCallbacks implements Function0<Unit> {
    public static final RegisterCallbacks DISMISS = new RegisterCallbacks();
    public static final RegisterCallbacks PERFIL_SELECTED = new RegisterCallbacks();
    public static final RegisterCallbacks SEGMENTO_SELECTED = new RegisterCallbacks();
    public static final RegisterCallbacks REGIONAL_SELECTED = new RegisterCallbacks();
    public static final RegisterCallbacks EMPRESA_SELECTED = new RegisterCallbacks();

    private RegisterCallbacks() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
