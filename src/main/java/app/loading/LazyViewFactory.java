/*
 * Supplies the views of an AnimatedAlertDialog, one per index, for use with Kotlin lazy. Index 1
 * inflates the animation layout, and the other indexes search that root for their ids.
 */
package app.loading;

import android.view.LayoutInflater;
import android.view.View;

import br.com.fenvedor.magictool.R;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Resolves the views of an AnimatedAlertDialog lazily; the index selects which view.
public final class LazyViewFactory extends Lambda implements Function0 {
  public final int index;
  public final AnimatedAlertDialog owner;

  public LazyViewFactory(AnimatedAlertDialog dialog, int index) {
    super(0);
    this.index = index;
    this.owner = dialog;
  }

  @Override
  public final Object invoke() {
    switch (this.index) {
        case 0:
            // Going through getRootView() resolves the root lazy first, so each lookup searches
            // the single inflated tree that the dialog builder also holds.
            return this.owner.getRootView().findViewById(R.id.lt_animation);
        case 1:
            // The null parent leaves the root's layout parameters unapplied until the dialog
            // attaches the view.
            return LayoutInflater.from(this.owner.context).inflate(R.layout.widget_alert_animation_helper, null);
        case 2:
            return this.owner.getRootView().findViewById(R.id.tv_message);
        case 3: {
            View view;
            switch (index) {
                case 3:
                    view = owner.getRootView().findViewById(R.id.bt_negative);
                    break;
                default:
                    view = owner.getRootView().findViewById(R.id.bt_positive);
                    break;
            }
            return view;
        }
        // Index 4 and any other value not handled above give bt_positive; only 3 yields
        // bt_negative.
        default: {
            View view;
            switch (index) {
                case 3:
                    view = owner.getRootView().findViewById(R.id.bt_negative);
                    break;
                default:
                    view = owner.getRootView().findViewById(R.id.bt_positive);
                    break;
            }
            return view;
        }
    }
  }
}
