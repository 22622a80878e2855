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
 * A click action for one service card. index selects the screen, and each screen opens through
 * openIfPermitted. Renumbering a case changes what every launcher built with that number opens.
 */
public final class ActivityLauncher extends k_2 implements Function0 {
    public final int index;
    public final ServicesB2bFragment activity;

    public ActivityLauncher(ServicesB2bFragment servicesB2bFragment, int i) {
        super(0);
        this.index = i;
        this.activity = servicesB2bFragment;
    }

    /**
     * Indices 0–4 each open their own screen. Cases 1 and 2 pass TrackingType.IAT.
     */
    public final void a() {
        int i = this.index;
        ServicesB2bFragment servicesB2bFragment = this.activity;
        switch (i) {
            case 0:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, TerminalActivity.Companion.createIntent(servicesB2bFragment.P()));
                break;
            case 1:
                int i2 = EvbeTorOntConfigActivity.DEFAULT_FLAG;
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, NavigationHelper.createOntConfigIntent(servicesB2bFragment.P(), TrackingType.IAT, null));
                break;
            case 2:
                int i3 = RouterSetupActivity.DEFAULT_MODE;
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, ScreenConfig.buildIntent(servicesB2bFragment.P(), TrackingType.IAT, false));
                break;
            case 3:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, AldeNixInputActivity.Companion.createIntent(servicesB2bFragment.P()));
                break;
            case 4:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, SoldeDexActivity.Companion.createIntent(servicesB2bFragment.P()));
                break;
            // Indices 5–8, 10 and 11 open the same client-id screens as 14–17, 19 and 20. The only
            // difference is the boolean passed to createClientIdIntent: true in the first group,
            // false in the second.
            case 5:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, LpInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), true, null));
                break;
            case 6:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, EvbeTorInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), true, null));
                break;
            case 7:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, ProgramInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), true, null));
                break;
            case 8:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, ConfigInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), true, null));
                break;
            // Indices 9, 12, 13, 18, 21 and 22, and any number outside 0–22, only show the
            // under-development dialog.
            case 9:
                ServicesB2bFragment.showUnderDevelopmentDialog(servicesB2bFragment);
                break;
            case 10:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, OltInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), true, null));
                break;
            case 11:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, SwtInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), true, null));
                break;
            case 12:
                ServicesB2bFragment.showUnderDevelopmentDialog(servicesB2bFragment);
                break;
            case 13:
                ServicesB2bFragment.showUnderDevelopmentDialog(servicesB2bFragment);
                break;
            case 14:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, LpInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), false, null));
                break;
            case 15:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, EvbeTorInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), false, null));
                break;
            case 16:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, ProgramInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), false, null));
                break;
            case 17:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, ConfigInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), false, null));
                break;
            case 18:
                ServicesB2bFragment.showUnderDevelopmentDialog(servicesB2bFragment);
                break;
            case 19:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, OltInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), false, null));
                break;
            case 20:
                ServicesB2bFragment.openIfPermitted(servicesB2bFragment, SwtInputClientIdActivity.Companion.createClientIdIntent(servicesB2bFragment.P(), false, null));
                break;
            case 21:
                ServicesB2bFragment.showUnderDevelopmentDialog(servicesB2bFragment);
                break;
            case 22:
                ServicesB2bFragment.showUnderDevelopmentDialog(servicesB2bFragment);
                break;
            default:
                ServicesB2bFragment.showUnderDevelopmentDialog(servicesB2bFragment);
                break;
        }
    }

    /**
     * Every index does the same thing here: run a() and return Unit. The index only matters inside
     * a().
     */
    @Override
    public final Object invoke() {
        int i = this.index;
        p_2 unit = p_2.a;
        switch (i) {
            case 0:
                a();
                return unit;
            case 1:
                a();
                return unit;
            case 2:
                a();
                return unit;
            case 3:
                a();
                return unit;
            case 4:
                a();
                return unit;
            case 5:
                a();
                return unit;
            case 6:
                a();
                return unit;
            case 7:
                a();
                return unit;
            case 8:
                a();
                return unit;
            case 9:
                a();
                return unit;
            case 10:
                a();
                return unit;
            case 11:
                a();
                return unit;
            case 12:
                a();
                return unit;
            case 13:
                a();
                return unit;
            case 14:
                a();
                return unit;
            case 15:
                a();
                return unit;
            case 16:
                a();
                return unit;
            case 17:
                a();
                return unit;
            case 18:
                a();
                return unit;
            case 19:
                a();
                return unit;
            case 20:
                a();
                return unit;
            case 21:
                a();
                return unit;
            case 22:
                a();
                return unit;
            default:
                a();
                return unit;
        }
    }
}
