/*
 * Adapts a platform ContentInfo.Builder to the compat builder contract: every setter routes
 * through ApiHelper onto one shared builder, and build converts the platform result with
 * ContentInfoCompat.toContentInfoCompat.
 */
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import app.platform.ApiHelper;
import androidx.core.view.ContentInfoCompat;

public final class ContentInfoBuilderImpl implements ContentInfoBuilderCompat {
    public final ContentInfo.Builder builder;

    public ContentInfoBuilderImpl(final ClipData contentInfo, final int source) {
        // The clip and source are handed to ApiHelper unchanged; the returned builder is the only
        // state and is reused by every later call.
        this.builder =  ApiHelper.newContentInfoBuilder(contentInfo, source);
    }

    @Override
    public final ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(
                this.builder.build());
    }

    @Override
    public final void setExtras(final Bundle bundle) {
        ApiHelper.setContentInfoExtras(builder, bundle);
    }

    @Override
    public final void setLinkUri(final Uri uri) {
        ApiHelper.setContentInfoLinkUri(builder, uri);
    }

    @Override
    public final void setFlags(final int flags) {
        ApiHelper.setContentInfoFlags(builder, flags);
    }
}
