package app.loading;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import br.com.fenvedor.magictool.R;

/**
 * The failure notice of a screen, bound to the screen's root view: the callers show it when a
 * request fails and hide it once a later one succeeds.
 */
public final class LoadingHelper {

    private final View root;

    private LoadingHelper(View root) {
        this.root = root;
    }

    public static LoadingHelper of(View root) {
        return new LoadingHelper(root);
    }

    public static LoadingHelper from(View root) {
        return of(root);
    }

    public static LoadingHelper make(View root) {
        return of(root);
    }

    public static LoadingHelper attach(View root) {
        return of(root);
    }

    public static LoadingHelper with(View root) {
        return of(root);
    }

    public void show() {
        hide();
        Snackbar snackbar = Snackbar.make(root, R.string.loading_helper_error, Snackbar.LENGTH_LONG);
        root.setTag(R.id.loading_helper_notice, snackbar);
        snackbar.show();
    }

    public void hide() {
        Object shown = root.getTag(R.id.loading_helper_notice);
        if (shown instanceof Snackbar) {
            ((Snackbar) shown).dismiss();
            root.setTag(R.id.loading_helper_notice, null);
        }
    }

    public void dismiss() {
        hide();
    }
}
