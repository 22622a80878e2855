/*
 * Holds an inflated device header row; the adapter binds nothing to it.
 */
package tallanex;

import android.view.View;

import app.recycler.BaseViewHolder;

public final class DeviceHeaderViewHolder extends BaseViewHolder
{
    public DeviceHeaderViewHolder(View view)
    {
        super(view);
    }
}
