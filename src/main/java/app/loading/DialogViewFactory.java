/*
 * Supplies the views of an AlertDialogHelper, one per index, for use with Kotlin lazy. Index 1
 * inflates the layout, and the other indexes look up ids inside that root.
 */
package app.loading;

import android.view.LayoutInflater;
import android.view.View;

import br.com.fenvedor.magictool.R;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Resolves the views of an AlertDialogHelper lazily; the index selects which view.
public final class DialogViewFactory extends Lambda implements Function0 {
  public final AlertDialogHelper owner;
  public final int index;

  public DialogViewFactory(AlertDialogHelper dialog, int index) {
    super(0);
    this.index = index;
    this.owner = dialog;
  }

  @Override
  public final Object invoke() {
    switch (this.index) {
        // Each lookup calls getRootView(), which resolves the root lazy, so all views come from
        // the same inflated tree and the layout is inflated at most once.
        case 0:
            return owner.getRootView().findViewById(R.id.tv_description);
        case 1:
          // Inflating with a null parent means the root element's layout parameters are not
          // applied here; the dialog supplies the parent later.
          return LayoutInflater.from(this.owner.context).inflate(R.layout.widget_alert_dialog_helper, null);
        case 2:
            return owner.getRootView().findViewById(R.id.iv_icon);
        case 3:
            return owner.getRootView().findViewById(R.id.tv_message);
        case 4: {
            View view;
            switch (index) {
                case 4:
                    view = owner.getRootView().findViewById(R.id.bt_negative);
                    break;
                default:
                    view = owner.getRootView().findViewById(R.id.bt_positive);
                    break;
            }
            return view;
        }
        // Index 5 and any other value not handled above resolve to bt_positive; the inner switch
        // returns bt_negative only for 4.
        default: {
            View view;
            switch (index) {
                case 4:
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
