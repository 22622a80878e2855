/*
 * Reacts to a compound button's checked state according to type. For type 0 the held view must be
 * an AldeNixInputActivity: checking the button shows its fibraText group and unchecking hides it.
 * Other types leave the UI unchanged.
 */
package app.aldenix;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.Group;

import br.com.fenvedor.magictool.databinding.ActivityAldeNixInputBinding;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixInputActivity;


public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
   public final KeyEvent.Callback view;
   public final int type;

   public CheckedChangeHandler(KeyEvent.Callback view, int type) {
      this.type = type;
      this.view = view;
   }

   /** The IP Light input screen's Wi-Fi switch (type 0). */
   public CheckedChangeHandler(AldeNixInputActivity activity) {
      this(activity, 0);
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      int type = this.type;
      KeyEvent.Callback view = this.view;
      switch (type) {
      case 0: {
         // The cast throws ClassCastException if a type-0 handler was built around any other
         // KeyEvent.Callback.
         AldeNixInputActivity activity = (AldeNixInputActivity) view;
         ActivityAldeNixInputBinding binding = activity.binding;
         Group fibraText = binding.fibraText;
         // Visibility follows the new state on every change, so repeated toggles stay in step
         // without tracking earlier values.
         if (isChecked) {
            ViewUtils.show(fibraText);
         } else {
            ViewUtils.hide(fibraText);
         }
         return;
      }
      default:
         // The chip selection kind is the material library's own (see CheckedChangeHandlerLibraryKinds).
         return;
      }
   }
}
