package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.equality.AppUtils;
import br.com.fenvedor.magictool.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The HGU sign-in panel of a dashboard: gateway address and password, each in its input layout,
 * with the confirm and back buttons.
 */
public final class LoginContentBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatEditText ipInput;
    public final TextInputLayout ipInputLayout;
    public final AppCompatEditText passwordInput;
    public final TextInputLayout passwordInputLayout;
    public final View confirmButton;
    public final View backButton;

    private LoginContentBinding(LinearLayoutCompat root, AppCompatEditText ipInput, TextInputLayout ipInputLayout,
                                AppCompatEditText passwordInput, TextInputLayout passwordInputLayout,
                                View confirmButton, View backButton) {
        this.root = root;
        this.ipInput = ipInput;
        this.ipInputLayout = ipInputLayout;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
        this.confirmButton = confirmButton;
        this.backButton = backButton;
    }

    public static LoginContentBinding bind(View view) {
        return new LoginContentBinding((LinearLayoutCompat) view, required(view, R.id.et_ip_id),
                required(view, R.id.til_ip_id), required(view, R.id.et_password_id),
                required(view, R.id.til_password_id), required(view, R.id.bt_continue), required(view, R.id.bt_back));
    }

    private static <T extends View> T required(View view, int id) {
        T found = AppUtils.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
