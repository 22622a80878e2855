/*
 * Holds one step row and caches its StepperListView, found once by the stepper ID, so binds skip
 * the view lookup.
 */
package app.devices;

import android.view.View;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.steppers.StepperListView;

import androidx.recyclerview.widget.RecyclerView;

public final class StepViewHolder extends RecyclerView.ViewHolder {

    public final StepperListView stepperView;

    public StepViewHolder(View view) {
        super(view);
        this.stepperView = (StepperListView) view.findViewById(R.id.stepper);
    }
}
