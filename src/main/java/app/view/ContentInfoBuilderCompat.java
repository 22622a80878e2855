/*
 * Builder contract for ContentInfoCompat: set extras, flags and link URI, then build.
 */
package app.view;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentInfoBuilderCompat {
    ContentInfoCompat build();
    void setExtras(Bundle bundle);
    void setFlags(int i);
    void setLinkUri(Uri uri);
}
