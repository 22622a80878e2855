package app.aldenix;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import app.chip.ChipDelegate;
import app.chip.ChipSelectionHolder;
import app.chip.ChipSelectionManager;

import com.google.android.material.chip.Chip;

/**
 * The kind of CheckedChangeHandler that was the material library's own listener (a Chip's checked
 * change, kept in step with its chip group), which R8 merged into that group. It reads private
 * members of material's Chip and cannot compile against the served library; nothing of the app
 * starts it. Kept here as it stood; CheckedChangeHandler's case for it does nothing.
 */
final class CheckedChangeHandlerLibraryKinds {
   public final KeyEvent.Callback view;

   CheckedChangeHandlerLibraryKinds(KeyEvent.Callback view) {
      this.view = view;
   }

   final void onCheckedChangedChip(CompoundButton button, boolean isChecked) {
         Chip chip = (Chip) view;
         ChipDelegate delegate = chip.L;
         if (delegate != null) {
            ChipSelectionHolder holder = (ChipSelectionHolder) delegate;
            ChipSelectionManager manager = (ChipSelectionManager) holder.manager;
            // The manager is refreshed only when select or deselect reports a change, so repeated
            // events on the same state do nothing.
            if (isChecked ? manager.select(chip) : manager.deselect(chip, manager.selectionPolicy)) {
               ((ChipSelectionManager) holder.manager).update();
            }
         }
         // The stored listener is forwarded the event after the manager work, whether or not the
         // selection changed.
         CompoundButton.OnCheckedChangeListener listener = chip.K;
         if (listener != null) {
            listener.onCheckedChanged(button, isChecked);
         }
   }
}
