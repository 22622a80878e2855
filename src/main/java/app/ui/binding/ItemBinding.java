/*
 * Binds the views of one of two item layouts, and which constructor runs decides which one. A
 * ConstraintLayout first argument sets kind 1, and a RelativeLayout first argument sets kind 0.
 * Both constructors fill the same eleven fields, but a field can hold a different widget per kind,
 * so the fields use a shared supertype and callers cast by kind. getRoot() returns header for kind
 * 0 and viewH otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import br.com.fenvedor.magictool.widget.HeaderSmall;

import com.google.android.material.button.MaterialButton;

public final class ItemBinding implements ViewBinding {

    // Which of the merged layouts this binding holds; picks the root view in getRoot()
    public final int kind;
	public final View viewH;
	public final RelativeLayout header;
	public final AppCompatTextView textC;
	/**
	 * textK is a MaterialButton in kind 0 and an AppCompatTextView in kind 1; both are TextView
	 * subclasses.
	 */
	public final TextView textK;
	/**
	 * viewL is an EditText in kind 0 and a HeaderSmall in kind 1; viewI and viewJ are images in
	 * kind 0 and text views in kind 1.
	 */
	public final View viewL;
	public final View viewI;
	public final View viewJ;
	public final AppCompatTextView textD;
	public final AppCompatTextView textE;
	public final AppCompatTextView textF;
	public final AppCompatTextView textG;

	public ItemBinding(
			ConstraintLayout viewH,
			RelativeLayout header,
			AppCompatTextView textC,
			AppCompatTextView textD,
			AppCompatTextView textE,
			AppCompatTextView textF,
			AppCompatTextView textG,
			AppCompatTextView viewI,
			AppCompatTextView viewJ,
			AppCompatTextView textK,
			HeaderSmall viewL
	) {
        this.kind = 1;
        this.viewH = viewH;
		this.header = header;
		this.textC = textC;
		this.textD = textD;
		this.textE = textE;
		this.textF = textF;
		this.textG = textG;
		this.viewI = viewI;
		this.viewJ = viewJ;
		this.textK = textK;
		this.viewL = viewL;
    }

	public ItemBinding(
			RelativeLayout header,
			AppCompatImageView viewH,
			AppCompatTextView textC,
			MaterialButton textK,
			EditText viewL,
			AppCompatImageView viewI,
			AppCompatImageView viewJ,
			AppCompatTextView textD,
			AppCompatTextView textE,
			AppCompatTextView textF,
			AppCompatTextView textG
	) {
        this.kind = 0;
        this.header = header;
		this.viewH = viewH;
		this.textC = textC;
		this.textK = textK;
		this.viewL = viewL;
		this.viewI = viewI;
		this.viewJ = viewJ;
		this.textD = textD;
		this.textE = textE;
		this.textF = textF;
		this.textG = textG;
    }

    @Override
    public final View getRoot() {
        return switch (kind) {
			case 0 -> header;
			// Every kind other than 0 lands here, and viewH is a ConstraintLayout only in kind 1,
			// so the cast holds because kind is final and set only by the constructors.
			default -> (ConstraintLayout) viewH;
        };
    }
}
