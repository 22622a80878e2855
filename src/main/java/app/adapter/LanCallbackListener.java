/*
 * Routes a validation item click to the activity this listener holds, with the index choosing the
 * handler. Indexes 0 to 3 all pass the item to LanActivity.handleResult, so for them the owner
 * must be a LanActivity or the cast throws. Any other index treats the owner as a VoipActivity and
 * reacts only to failed Line items.
 */
package app.adapter;

import br.com.fenvedor.magictool.data.entity.response.Line;
import br.com.fenvedor.magictool.features.lan.LanActivity;
import br.com.fenvedor.magictool.features.voip.VoipActivity;

import app.adapter2.ItemClickListener;
import app.adapter2.ValidationItem;
import app.ui2.BaseActivity;

public final class LanCallbackListener implements ItemClickListener {
    public final int index;
    public final BaseActivity owner;

    public LanCallbackListener(BaseActivity baseActivity, int i) {
        this.index = i;
        this.owner = baseActivity;
    }

    @Override
    public final void onItemClick(ValidationItem item) {
        BaseActivity baseActivity = this.owner;
        switch (this.index) {
            case 0:
                LanActivity.handleResult((LanActivity) baseActivity, item);
                return;
            case 1:
                LanActivity.handleResult((LanActivity) baseActivity, item);
                return;
            case 2:
                LanActivity.handleResult((LanActivity) baseActivity, item);
                return;
            case 3:
                LanActivity.handleResult((LanActivity) baseActivity, item);
                return;
            // Any index other than 0 to 3 lands here. A non-Line item, or a Line whose validation
            // is anything but "failed", returns without any feedback.
            default:
                VoipActivity voipActivity = (VoipActivity) baseActivity;
                int flag = VoipActivity.DEFAULT_FLAG;
                voipActivity.getClass();
                if (item instanceof Line) {
                    // The comparison ignores case, so "FAILED" also matches. A null validation
                    // never equals "failed" here.
                    if (kotlin.text.StringsKt.equals(item.getValidation(), "failed", true)) {
                        voipActivity.showMessage(((Line) item).getRef());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
