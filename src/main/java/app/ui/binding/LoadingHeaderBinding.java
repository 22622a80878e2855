package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single layout with a ConstraintLayout root. getRoot() returns root directly, with no cast and
 * no layoutType check.
 */
public final class LoadingHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HeaderSmall header;
    public final Loading loading;

    public LoadingHeaderBinding(ConstraintLayout root, HeaderSmall header, Loading loading, int layoutType) {
        this.root = root;
        this.header = header;
        this.loading = loading;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
