/*
 * Exposes newer platform calls as static one-line wrappers: reading the top-left and top-right
 * rounded corners from window insets, creating and configuring a ContentInfo builder, and marking
 * a job as expedited.
 */
package app.platform;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

/* ============================================================
 * ApiHelper
 * Thin wrappers around newer platform APIs
 * ============================================================ */

public abstract class ApiHelper {

    public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void setContentInfoFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentInfoLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentInfoExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Always passes true; nothing here clears the expedited flag.
     */
    public static void setExpedited(JobInfo.Builder b) {
        b.setExpedited(true);
    }

    /**
     * The ContentInfo setters above change the builder passed to them, so callers create it here
     * and then apply flags, link URI or extras before building.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData c, int source) {
        return new ContentInfo.Builder(c, source);
    }
}
