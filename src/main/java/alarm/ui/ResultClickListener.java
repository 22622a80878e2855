package alarm.ui;

import android.view.View;

import app.certification.CertificationFragment;
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionValidationActivity;
import br.com.fenvedor.magictool.features.cert.CertResultActivity;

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
        // Ids 0 and 1 do nothing. Ids 2 through 6 read
        // ClientNoConnectionValidationActivity.companion, and 7 reads
        // CertResultActivity.companionFlag. Any other id, negatives included, reads
        // CertificationFragment.companionFlag.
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
