/*
 * Holds direct references to the widgets of one form screen: a RelativeLayout root with text
 * inputs, dropdowns, icons, captions, a loading indicator, a list container and a scroll view. The
 * constructor only stores the references it is given and does no lookups or null checks, so
 * whoever builds it must already have found each view. getRoot() hands back the RelativeLayout so
 * the binding can be used wherever a ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding
        implements androidx.viewbinding.ViewBinding {


    /**
     * The only field getRoot() reads; every other widget reference is held solely for callers to
     * use directly.
     */
    public final RelativeLayout rootLayout;

    /**
     * A plain AutoCompleteTextView, kept apart from the five Material dropdowns declared below,
     * which are MaterialAutoCompleteTextView.
     */
    public final AutoCompleteTextView autoCompleteField;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final MaterialButton actionButton;
    public final AppCompatTextView captionFive;
    public final AppCompatTextView captionFour;
    public final AppCompatTextView captionSix;
    public final AppCompatTextView captionSeven;
    public final AppCompatTextView captionText;
    public final AppCompatTextView captionThree;
    public final AppCompatTextView captionTwo;
    public final AppCompatTextView hintText;
    public final AppCompatTextView labelText;
    /**
     * The eight inputs are named by ordinal, but the constructor takes them out of that order:
     * first and second, then labelText, then third to seventh, and eighthInput only after
     * hintText. Match arguments by name, not by field order.
     */
    public final EditText eighthInput;
    public final EditText fifthInput;
    public final EditText firstInput;
    public final EditText fourthInput;
    public final EditText secondInput;
    public final EditText seventhInput;
    public final EditText sixthInput;
    public final EditText thirdInput;
    public final Loading loadingView;
    public final LinearLayout listContainer;
    public final MaterialAutoCompleteTextView dropdownFive;
    public final MaterialAutoCompleteTextView dropdownFour;
    public final MaterialAutoCompleteTextView dropdownOne;
    public final MaterialAutoCompleteTextView dropdownThree;
    public final MaterialAutoCompleteTextView dropdownTwo;
    public final NestedScrollView scrollView;
    /**
     * Three TextInputLayout wrappers; nothing in this class links a wrapper to a particular input
     * field.
     */
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final TextInputLayout thirdLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Every argument is positional, and many share a type: eight EditText and eleven
     * AppCompatTextView parameters. Swapping two of the same type still compiles but wires the
     * wrong widget into a field. A null argument simply leaves that field null.
     */
    public FormBinding(RelativeLayout root,MaterialButton actionButton,AppCompatTextView titleText,
                       AppCompatImageView iconImage,AppCompatTextView subtitleText,MaterialAutoCompleteTextView dropdownOne,
                       MaterialAutoCompleteTextView dropdownTwo,MaterialAutoCompleteTextView dropdownThree,MaterialAutoCompleteTextView dropdownFour,
                       MaterialAutoCompleteTextView dropdownFive,AutoCompleteTextView autoCompleteField,EditText firstInput,EditText secondInput,
                       AppCompatTextView labelText,EditText thirdInput,EditText fourthInput,EditText fifthInput,EditText sixthInput,EditText seventhInput,
                       TextInputLayout firstLayout,TextInputLayout secondLayout,AppCompatTextView hintText,EditText eighthInput,AppCompatImageView iconOne,
                       AppCompatTextView captionText,AppCompatImageView iconTwo,AppCompatImageView iconThree,AppCompatTextView captionTwo,
                       AppCompatImageView iconFour,AppCompatTextView captionThree,Loading loadingView,AppCompatTextView captionFour,LinearLayout listContainer,NestedScrollView scrollView,
                       TextInputLayout thirdLayout,AppCompatTextView captionFive,AppCompatTextView captionSix,AppCompatImageView iconFive,AppCompatTextView captionSeven) {

        // Each assignment sets a final field exactly once. The order follows the parameter list
        // and has no other meaning.
        this.rootLayout = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.dropdownOne = dropdownOne;
        this.dropdownTwo = dropdownTwo;
        this.dropdownThree = dropdownThree;
        this.dropdownFour = dropdownFour;
        this.dropdownFive = dropdownFive;
        this.autoCompleteField = autoCompleteField;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.labelText = labelText;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.hintText = hintText;
        this.eighthInput = eighthInput;
        this.iconOne = iconOne;
        this.captionText = captionText;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.captionTwo = captionTwo;
        this.iconFour = iconFour;
        this.captionThree = captionThree;
        this.loadingView = loadingView;
        this.captionFour = captionFour;
        this.listContainer = listContainer;
        this.scrollView = scrollView;
        this.thirdLayout = thirdLayout;
        this.captionFive = captionFive;
        this.captionSix = captionSix;
        this.iconFive = iconFive;
        this.captionSeven = captionSeven;

    }

    @Override
    public View getRoot() {
        // Returns the RelativeLayout passed as root, with no per-layout switching, unlike the
        // multi-layout bindings beside it.
        return rootLayout;
    }


}
