package app.log.ui;

import android.os.Bundle;

import br.com.fenvedor.magictool.features.log.LogActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Holds one of three behaviours chosen by mode: 0 closes the activity, 1 reads the log extra,
 * anything else reads the title extra.
 */
public final class IntentExtraReader extends Lambda implements Function0 {
    // 0: finish the activity, 1: read the log extra, otherwise: read the title extra
    public final int mode;
    // The modes LogActivity reads its two extras by.
    public static final int EXTRA_HTML_CONTENT = 1;
    public static final int EXTRA_TITLE = 2;
    public final LogActivity activity;

    public IntentExtraReader(LogActivity logActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = logActivity;
    }

    /**
     * Returns null when the intent carries no extras. Mode 0 also falls through to the title
     * branch here.
     */
    public final String readExtra() {
        int i = this.mode;
        LogActivity logActivity = this.activity;
        switch (i) {
            case 1:
                Bundle extras = logActivity.getIntent().getExtras();
                return extras != null ? extras.getString("log_arg") : null;
            default:
                Bundle extras2 = logActivity.getIntent().getExtras();
                return extras2 != null ? extras2.getString("title_arg") : null;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 never reads an extra and returns the fixed Unit value instead.
                this.activity.finish();
                return Unit.INSTANCE;
            case 1:
                return readExtra();
            default:
                return readExtra();
        }
    }
}
