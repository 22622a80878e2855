/*
 * Wraps one of two small layouts behind the ViewBinding interface. bind() takes an already
 * inflated row and looks up its tv_firmware text, while inflate() builds the btn_include layout,
 * whose root is itself a MaterialButton. Both paths end in the constructor, which records a
 * viewType code. getRoot() and getRootLayout() later switch on that code to cast rootView back to
 * its concrete class.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import br.com.fenvedor.magictool.R;

import com.google.android.material.button.MaterialButton;

public final class FirmwareBinding
        implements androidx.viewbinding.ViewBinding {

    public final int viewType; // 0: fragment container root, 2: btn_include button, 3: firmware text row
    public final View rootView;
    public final View firmwareText;
    /** The same two views under the names the Cisco terminal's option sheet reads. */
    public final View root;
    public final View button;

    /**
     * Stores both views twice, under rootView/firmwareText and under the root/button aliases, so
     * either set of names reaches the same objects. viewType must match the real class of
     * rootView, or the casts in getRoot() throw ClassCastException.
     */
    public FirmwareBinding(View rootView, View firmwareText, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.firmwareText = firmwareText;
        this.root = rootView;
        this.button = firmwareText;
    }

    /**
     * The passed view must be a LinearLayoutCompat because it is cast before construction. If
     * tv_firmware is not found beneath it, a NullPointerException names that ID's full resource
     * name rather than returning a half-filled binding.
     */
    public static FirmwareBinding bind(View rootView) {
        AppCompatTextView firmwareText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_firmware);
        if (firmwareText == null) {
            int missingId = R.id.tv_firmware;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        return new FirmwareBinding((LinearLayoutCompat) rootView, firmwareText,3);
    }

    public static FirmwareBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root comes back unattached, so
        // the caller has to add it to a parent itself.
        View rootView = inflater.inflate(R.layout.btn_include, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The whole layout is one MaterialButton, so the same object fills both the root and the
        // text slot, with viewType 2.
        MaterialButton button = (MaterialButton) rootView;
        return new FirmwareBinding(button, button,2);
    }

    @Override
    public View getRoot() {
        // Bindings from bind() (type 3) go through getRootLayout() and return the
        // LinearLayoutCompat. Those from inflate() (type 2) return the button itself.
        switch (viewType) {
            case 1:
                return getRootLayout();
            case 0:
                return (FragmentContainerView) rootView;
            case 2:
                return (MaterialButton) rootView;
            case 3:
                return getRootLayout();
        }
        return getRootLayout();
    }

    public LinearLayoutCompat getRootLayout() {
        switch (viewType) {
            case 1:
                return (LinearLayoutCompat) rootView;
            case 0:
                return (LinearLayoutCompat) rootView;
        }
        return (LinearLayoutCompat) rootView;
    }
}
