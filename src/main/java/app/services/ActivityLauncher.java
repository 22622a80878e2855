/*
 * A no-argument callback that is bound to a ServicesB2bFragment and an integer index. Invoking it
 * runs launch(), which turns the index into a single action on that fragment. The action either
 * builds one screen's intent and passes it to openIfPermitted, or calls
 * showUnderDevelopmentDialog. The index is fixed at construction, so each instance always performs
 * the same action. Indices 5–8, 10 and 11 reach the same client-id screens as 14–17, 19 and 20.
 * The two ranges differ only in the boolean flag passed to createClientIdIntent.
 */
package app.services;

import app.heartbeat.NavigationHelper;

import app.vivo2.state.ScreenConfig;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.features.check.config.ConfigInputClientIdActivity;
import br.com.fenvedor.magictool.features.check.olt.OltInputClientIdActivity;
import br.com.fenvedor.magictool.features.check.program.ProgramInputClientIdActivity;
import br.com.fenvedor.magictool.features.check.swt.SwtInputClientIdActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixInputActivity;
import br.com.fenvedor.magictool.features.lp.LpInputClientIdActivity;
import br.com.fenvedor.magictool.features.evbetor.configs.EvbeTorOntConfigActivity;
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;
import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Lambda with arity 0 plus Function0 lets an instance be used wherever a Kotlin () -> Unit
 * callback is expected, such as ServiceModel2.onClickEvent.
 */
public final class ActivityLauncher extends Lambda implements Function0 {
    /**
     * Selects the branch taken in launch(); values 0–22 have explicit cases and anything else
     * falls to the default.
     */
    public final int index;
    /**
     * Despite the field name, this holds the fragment. It supplies the context for each intent and
     * is also the object that opens the intent or shows the dialog.
     */
    public final ServicesB2bFragment activity;

    public ActivityLauncher(ServicesB2bFragment servicesB2bFragment, int i) {
        // Arity 0 tells the Kotlin runtime this lambda takes no arguments, matching Function0.
        super(0);
        this.index = i;
        this.activity = servicesB2bFragment;
    }

    /**
     * Builds the target intent from the fragment's context at call time rather than at
     * construction. Every intent goes through openIfPermitted instead of being started directly.
     */
    public final void launch() {
        int i = this.index;
        ServicesB2bFragment servicesB2bFragment = this.activity;
        switch (i) {
            case 0:
                // Index 0 opens the terminal screen through its companion factory.
                servicesB2bFragment.openIfPermitted(TerminalActivity.Companion.createIntent(servicesB2bFragment.requireContext()));
                break;
            case 1:
                int i2 = EvbeTorOntConfigActivity.DEFAULT_FLAG;
                // Index 1 builds an ONT configuration intent through NavigationHelper with
                // tracking type IAT and a null third argument.
                servicesB2bFragment.openIfPermitted(NavigationHelper.createOntConfigIntent(servicesB2bFragment.requireContext(), TrackingType.IAT, null));
                break;
            case 2:
                int i3 = RouterSetupActivity.DEFAULT_MODE;
                // Index 2 builds its intent through ScreenConfig.buildIntent with tracking type
                // IAT and false.
                servicesB2bFragment.openIfPermitted(ScreenConfig.buildIntent(servicesB2bFragment.requireContext(), TrackingType.IAT, false));
                break;
            case 3:
                servicesB2bFragment.openIfPermitted(AldeNixInputActivity.Companion.createIntent(servicesB2bFragment.requireContext()));
                break;
            case 4:
                servicesB2bFragment.openIfPermitted(SoldeDexActivity.Companion.createIntent(servicesB2bFragment.requireContext()));
                break;
            case 5:
                // Client-id screens come in pairs that differ only in the second argument. For
                // example, index 5 passes true and index 14 passes false, both to
                // LpInputClientIdActivity.
                servicesB2bFragment.openIfPermitted(LpInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), true, null));
                break;
            case 6:
                servicesB2bFragment.openIfPermitted(EvbeTorInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), true, null));
                break;
            case 7:
                servicesB2bFragment.openIfPermitted(ProgramInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), true, null));
                break;
            case 8:
                servicesB2bFragment.openIfPermitted(ConfigInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), true, null));
                break;
            case 9:
                // Indices 9, 12, 13, 18, 21 and 22 open no screen and only show the
                // under-development dialog.
                servicesB2bFragment.showUnderDevelopmentDialog();
                break;
            case 10:
                servicesB2bFragment.openIfPermitted(OltInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), true, null));
                break;
            case 11:
                servicesB2bFragment.openIfPermitted(SwtInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), true, null));
                break;
            case 12:
                servicesB2bFragment.showUnderDevelopmentDialog();
                break;
            case 13:
                servicesB2bFragment.showUnderDevelopmentDialog();
                break;
            case 14:
                // From here through index 20, the same factories as indices 5–11 are called with
                // false in place of true.
                servicesB2bFragment.openIfPermitted(LpInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), false, null));
                break;
            case 15:
                servicesB2bFragment.openIfPermitted(EvbeTorInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), false, null));
                break;
            case 16:
                servicesB2bFragment.openIfPermitted(ProgramInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), false, null));
                break;
            case 17:
                servicesB2bFragment.openIfPermitted(ConfigInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), false, null));
                break;
            case 18:
                servicesB2bFragment.showUnderDevelopmentDialog();
                break;
            case 19:
                servicesB2bFragment.openIfPermitted(OltInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), false, null));
                break;
            case 20:
                servicesB2bFragment.openIfPermitted(SwtInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.requireContext(), false, null));
                break;
            case 21:
                servicesB2bFragment.showUnderDevelopmentDialog();
                break;
            case 22:
                servicesB2bFragment.showUnderDevelopmentDialog();
                break;
            default:
                // An unknown index, including a negative one, ends here with the dialog instead of
                // an exception.
                servicesB2bFragment.showUnderDevelopmentDialog();
                break;
        }
    }

    /**
     * Every index does the same thing here: run launch() and return Unit. The index only matters inside
     * launch().
     */
    @Override
    public final Object invoke() {
        int i = this.index;
        // Function0.invoke returns Object, so the Kotlin Unit singleton is the value handed back
        // to callers.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                launch();
                return unit;
            case 1:
                launch();
                return unit;
            case 2:
                launch();
                return unit;
            case 3:
                launch();
                return unit;
            case 4:
                launch();
                return unit;
            case 5:
                launch();
                return unit;
            case 6:
                launch();
                return unit;
            case 7:
                launch();
                return unit;
            case 8:
                launch();
                return unit;
            case 9:
                launch();
                return unit;
            case 10:
                launch();
                return unit;
            case 11:
                launch();
                return unit;
            case 12:
                launch();
                return unit;
            case 13:
                launch();
                return unit;
            case 14:
                launch();
                return unit;
            case 15:
                launch();
                return unit;
            case 16:
                launch();
                return unit;
            case 17:
                launch();
                return unit;
            case 18:
                launch();
                return unit;
            case 19:
                launch();
                return unit;
            case 20:
                launch();
                return unit;
            case 21:
                launch();
                return unit;
            case 22:
                launch();
                return unit;
            default:
                // Out-of-range indices also call launch(), which then chooses its own default
                // branch.
                launch();
                return unit;
        }
    }
}
