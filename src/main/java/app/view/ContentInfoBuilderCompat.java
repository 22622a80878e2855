package app.view;

import android.net.Uri;
import android.os.Bundle;

/**
 * ContentInfoBuilderImpl backs this with the platform ContentInfo.Builder.
 */
public interface ContentInfoBuilderCompat {
    RemoteRequester build();
    void setExtras(Bundle bundle);
    void setFlags(int i);
    void setLinkUri(Uri uri);
}
