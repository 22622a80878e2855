/*
 * Gives one ViewBinding type to three different layouts, each filled by its own constructor, which
 * records which one it was in variant. The shared fields are typed View, so one name can hold a
 * button, an edit field, an image, a container or a custom column widget depending on the layout.
 * Callers must read variant before casting a field. getRoot() uses variant to cast root back to
 * RelativeLayout or MaterialCardView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.fenvedor.magictool.widget.HguColumnInfoView;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class HguInfoBinding
        implements androidx.viewbinding.ViewBinding {

    public final int variant; // tells which constructor filled the fields below
    /**
     * Typed ViewGroup so it can hold the RelativeLayout of variants 0 and 1 or the
     * MaterialCardView of variant 2.
     */
    public final ViewGroup root;

    /**
     * labelText and captionText are AppCompatTextView in all three constructors, so they can be
     * used without checking variant.
     */
    public final AppCompatTextView labelText;
    public final AppCompatTextView captionText;
    /**
     * The numbered values change widget class by variant. For example, valueOne is a
     * MaterialButton in variants 0 and 1 but an HguColumnInfoView in variant 2. valueFour is an
     * image in variant 0, a LinearLayoutCompat in variant 1 and a ConstraintLayout in variant 2.
     */
    public final View valueOne;
    public final View valueTwo;
    public final View valueThree;
    public final View valueFour;
    public final View valueFive;
    public final View valueSix;
    public final View valueSeven;
    public final View valueEight;
    public final View valueNine;
    public final View valueTen;
    public final View loadingView;
    /** The loading view under the name the sign-in page's web client reads it by. */
    public final View progress;
    /**
     * Only variant 1 stores a WebView here; variant 0 stores an EditText and variant 2 any View.
     * Casting to WebView without checking variant can therefore throw ClassCastException.
     */
    public final View webView;

    /**
     * Variant 0: the parameters do not follow the field order (captionText is fifth, webView
     * eighth), so callers must match positions to this list.
     */
    public HguInfoBinding(RelativeLayout root,AppCompatTextView labelText,MaterialButton valueOne,
                          EditText valueTwo,AppCompatTextView captionText,EditText valueThree,EditText valueFive,EditText webView,
                          AppCompatImageView valueSix,AppCompatImageView valueFour,Loading loadingView,AppCompatTextView valueSeven,
                          AppCompatTextView valueEight,AppCompatTextView valueNine,AppCompatTextView valueTen){

        variant = 0;
        this.root = root;
        this.labelText = labelText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.captionText = captionText;
        this.valueThree = valueThree;
        this.valueFive = valueFive;
        this.webView = webView;
        this.valueSix = valueSix;
        this.valueFour = valueFour;
        this.loadingView = loadingView;
        // progress always points to the same object as loadingView, because each constructor sets
        // both from one argument.
        this.progress = loadingView;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
    }

    /**
     * Variant 1 is the only constructor that takes a real WebView. Here valueFour and valueFive
     * are LinearLayoutCompat containers rather than the image and edit field of variant 0.
     */
    public HguInfoBinding(RelativeLayout root, AppCompatTextView labelText, MaterialButton valueOne,
                          EditText valueTwo, EditText valueThree, LinearLayoutCompat valueFour,LinearLayoutCompat valueFive,AppCompatImageView valueSix,
                          Loading loadingView, AppCompatTextView captionText,AppCompatTextView valueSeven, AppCompatTextView valueEight,
                          AppCompatTextView valueNine,AppCompatTextView valueTen,WebView webView){

        variant = 1;
        this.root = root;
        this.labelText = labelText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.loadingView = loadingView;
        this.progress = loadingView;
        this.captionText = captionText;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.webView = webView;
    }

    /**
     * The root here is a MaterialCardView, and getRoot() depends on that for every variant other than 0
     * and 1.
     */
    public HguInfoBinding(MaterialCardView root, ConstraintLayout valueSix, ConstraintLayout valueFour, HguColumnInfoView valueSeven,HguColumnInfoView valueEight,HguColumnInfoView valueNine,HguColumnInfoView valueTen,
                          AppCompatTextView labelText, AppCompatTextView captionText,HguColumnInfoView valueOne,
                          HguColumnInfoView valueTwo, HguColumnInfoView valueThree,View valueFive, View webView,View loadingView){

        variant = 2;
        this.root = root;
        this.valueSix = valueSix;
        this.valueFour = valueFour;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.labelText = labelText;
        this.captionText = captionText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        // In this variant valueFive, webView and loadingView accept any View, so nothing here
        // fixes their widget class.
        this.valueFive = valueFive;
        this.webView = webView;
        this.loadingView = loadingView;
        this.progress = loadingView;
    }

    @Override
    public View getRoot() {
        // Both branches return the same root object. The casts only confirm the class each
        // constructor stored, since root is already a View.
        switch (variant) {
            case 1:
                return (RelativeLayout) root;
            case 0:
                return (RelativeLayout) root;
        }
        return (MaterialCardView) root;
    }
}
