package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.aldenix.model.AldeNixConfigModel;

/**
 * Tells the step-configuration list's differ which rows are the same step (same connection type and
 * label) and whether a step's shown state changed (the whole model, indicators included).
 */
public final class ConfigDiffCallback extends DiffUtil.ItemCallback<AldeNixConfigModel> {

    @Override
    public boolean areItemsTheSame(AldeNixConfigModel oldItem, AldeNixConfigModel newItem) {
        return oldItem.type == newItem.type && oldItem.label.equals(newItem.label);
    }

    @Override
    public boolean areContentsTheSame(AldeNixConfigModel oldItem, AldeNixConfigModel newItem) {
        return oldItem.equals(newItem);
    }
}
