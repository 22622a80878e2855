package alarm.ui;

import android.view.View;


/**
 * clickId is fixed at construction and selects the case in onClick; the clicked view is never
 * read.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final int clickId;

    public ResultClickListener(int i) {
        this.clickId = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // No id has an action: the click is taken so the row does not pass it on.
        switch (this.clickId) {
            case 0:
            case 1:
                break;
            case 2: {
                break;
            }
            case 3: {
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                return;
            }
            case 6: {
                return;
            }
            case 7: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
