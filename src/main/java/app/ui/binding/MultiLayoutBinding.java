/*
 * Gives typed access to several unrelated layouts through one class: a config sheet with a
 * CardView root, an order detail list row with a LinearLayoutCompat root, an option sheet built
 * from MultiLayoutBinding2, and layouts whose callers use a constructor directly. Each layout's
 * child views land in the generic slots firstChild to tenthChild, in an order that differs per
 * constructor, so the meaning of a slot depends on variant. The inflate methods look the children
 * up by id, throw on the first one missing and call the constructor that fixes variant. getRoot()
 * then casts rootView back according to variant.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class MultiLayoutBinding implements androidx.viewbinding.ViewBinding {
  // Selects which layout this binding wraps and so the type of the root view.
  public final int variant;
  /**
   * Stored as ViewGroup so every variant fits; read it through getRoot() to get the type the
   * variant expects.
   */
  public final ViewGroup rootView;
  /**
   * The slots are typed View so each constructor can store whatever its layout holds. For example,
   * firstChild is an EditText in the config sheet and in variant 6, but an AppCompatImageView in
   * the order row and in variant 3.
   */
  public final View firstChild;
  public final View secondChild;
  public final View thirdChild;
  public final View fourthChild;
  public final View fifthChild;
  public final View sixthChild;
  public final View seventhChild;
  public final View eighthChild;
  /**
   * The generic constructor accepts only a TextView for this slot, though the field itself is
   * typed View.
   */
  public final View ninthChild;
  public final View tenthChild;
  // The root under the name the provisioning terminal's option sheet reads it by.
  public ViewGroup rootGroup;
  // The identifier field of the Vivo 2 input screen (variant 6), as its click handler reads it;
  // null in the other variants.
  public View edtClientId;

  /**
   * The caller picks variant, and it must match the type getRoot() expects for rootView. 1 needs a
   * CardView, 3 and 5 a LinearLayoutCompat, 4 a MaterialCardView, and 0, 2 and every other value,
   * negatives included, a ConstraintLayout.
   */
  public MultiLayoutBinding(ViewGroup rootView, View firstChild, View secondChild, View thirdChild,
      View fourthChild, View fifthChild, View sixthChild, View seventhChild, View eighthChild,
      TextView ninthChild, View tenthChild, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
    this.fourthChild = fourthChild;
    this.fifthChild = fifthChild;
    this.sixthChild = sixthChild;
    this.seventhChild = seventhChild;
    this.eighthChild = eighthChild;
    this.ninthChild = ninthChild;
    this.tenthChild = tenthChild;
    // Only this constructor assigns rootGroup, as a second reference to the same root, so the
    // three type-specific constructors leave it null.
    this.rootGroup = rootView;
  }

  /**
   * Used by inflateConfigSheet with variant fixed at 1, matching the CardView cast in getRoot().
   * Argument order does not follow slot order. The three buttons go to thirdChild through
   * fifthChild, the two dropdowns to sixthChild and seventhChild, the password and serial inputs
   * to firstChild and secondChild, the two input layouts to eighthChild and ninthChild, and the
   * title to tenthChild. rootGroup and edtClientId stay null.
   */
  public MultiLayoutBinding(CardView rootView, MaterialButton thirdChild, MaterialButton fourthChild,
      MaterialButton fifthChild, MaterialAutoCompleteTextView sixthChild,
      MaterialAutoCompleteTextView seventhChild, EditText firstChild, EditText secondChild,
      TextInputLayout eighthChild, TextInputLayout ninthChild, AppCompatTextView tenthChild) {
    this.variant = 1;
    this.rootView = rootView;
    this.thirdChild = thirdChild;
    this.fourthChild = fourthChild;
    this.fifthChild = fifthChild;
    this.sixthChild = sixthChild;
    this.seventhChild = seventhChild;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.eighthChild = eighthChild;
    this.ninthChild = ninthChild;
    this.tenthChild = tenthChild;
  }

  /**
   * Variant 6 has no case of its own in getRoot(). It reaches the default and is read back as a
   * ConstraintLayout, which matches this root type.
   */
  public MultiLayoutBinding(ConstraintLayout rootView, MaterialButton secondChild,
      CheckBox thirdChild, EditText firstChild, LinearLayoutCompat fourthChild,
      Loading fifthChild, RadioButton sixthChild, RadioButton seventhChild,
      RadioButton eighthChild, HeaderSmall tenthChild, AppCompatTextView ninthChild) {
    // Argument order again differs from slot order: the AppCompatTextView is taken last but fills
    // ninthChild, and the HeaderSmall fills tenthChild.
    this.variant = 6;
    this.rootView = rootView;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
    this.firstChild = firstChild;
    this.fourthChild = fourthChild;
    this.fifthChild = fifthChild;
    this.sixthChild = sixthChild;
    this.seventhChild = seventhChild;
    this.eighthChild = eighthChild;
    this.tenthChild = tenthChild;
    this.ninthChild = ninthChild;
    // edtClientId and firstChild refer to the same EditText, so text set through either name shows
    // in both.
    this.edtClientId = firstChild;
  }

  /**
   * Sets variant 3, which getRoot() reads back as a LinearLayoutCompat root.
   */
  public MultiLayoutBinding(LinearLayoutCompat rootView, AppCompatImageView firstChild,
      AppCompatTextView secondChild, MaterialButton thirdChild, AppCompatImageView fourthChild,
      MaterialCardView fifthChild, MaterialAutoCompleteTextView sixthChild,
      MaterialAutoCompleteTextView seventhChild, HeaderSmall tenthChild,
      TextInputLayout eighthChild, TextInputLayout ninthChild) {
    // A variant 3 binding built here leaves rootGroup null. One built by
    // inflateBottomSheetQuestion has it set through the generic constructor, so code reading
    // rootGroup must know which path created the binding. The HeaderSmall is taken before the two
    // TextInputLayouts but lands in tenthChild, after them in slot order.
    this.variant = 3;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
    this.fourthChild = fourthChild;
    this.fifthChild = fifthChild;
    this.sixthChild = sixthChild;
    this.seventhChild = seventhChild;
    this.tenthChild = tenthChild;
    this.eighthChild = eighthChild;
    this.ninthChild = ninthChild;
  }

  /** The serial/config sheet (bottom_sheet_config_vivo2). */
  public static MultiLayoutBinding inflate(LayoutInflater inflater) {
    // Delegates, so inflate() and inflateConfigSheet() return the same kind of binding; the
    // generic entry point always yields the config sheet.
    return inflateConfigSheet(inflater);
  }

  public static MultiLayoutBinding inflateConfigSheet(LayoutInflater inflater) {
    // Same lookup scheme as the other inflaters: id is set before each search so a break out of
    // the labelled block leaves it naming the first missing view.
    View root = inflater.inflate(R.layout.bottom_sheet_config_vivo2, null, false);
    int id;
    missingId: {
      id = R.id.bt_cancel;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.bt_config;
      MaterialButton configButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (configButton == null) {
        break missingId;
      }

      id = R.id.bt_scanner;
      MaterialButton scannerButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (scannerButton == null) {
        break missingId;
      }

      id = R.id.ddb_models;
      MaterialAutoCompleteTextView modelsDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(root, id);
      if (modelsDropdown == null) {
        break missingId;
      }

      id = R.id.ddb_vendor;
      MaterialAutoCompleteTextView vendorDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(root, id);
      if (vendorDropdown == null) {
        break missingId;
      }

      id = R.id.edt_psw_ont;
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(root, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.edt_serial_gpon;
      EditText serialInput = (EditText) ViewBindings.findChildViewById(root, id);
      if (serialInput == null) {
        break missingId;
      }

      id = R.id.til_models;
      TextInputLayout modelsLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (modelsLayout == null) {
        break missingId;
      }

      id = R.id.til_vendor;
      TextInputLayout vendorLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (vendorLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Goes through the CardView constructor, which sets variant 1. A layout root that is not a
      // CardView throws ClassCastException here, before any binding exists.
      return new MultiLayoutBinding((CardView) root, cancelButton, configButton, scannerButton,
          modelsDropdown, vendorDropdown, passwordInput, serialInput, modelsLayout, vendorLayout,
          titleText);
    }
    // Reached only through a break; the full resource name of id makes the message identify the
    // missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The order detail pages inflate their list rows under this name. */
  public static MultiLayoutBinding inflateListItem(LayoutInflater inflater) {
    // Delegates without change; both names give the same order detail row binding.
    return inflateOrderDetailItem(inflater);
  }

  public static MultiLayoutBinding inflateOrderDetailItem(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.order_detail_list_item, null, false);
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_log;
      ImageView logIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (logIcon == null) {
        break missingId;
      }

      id = R.id.ll_config_result;
      LinearLayoutCompat configResult = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (configResult == null) {
        break missingId;
      }

      id = R.id.ll_list_results_content;
      RelativeLayout resultsContent = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (resultsContent == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayoutCompat statusLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_product;
      AppCompatTextView productText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.tv_product_label;
      AppCompatTextView productLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (productLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_status_2;
      AppCompatTextView secondStatusText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (secondStatusText == null) {
        break missingId;
      }

      // Uses the generic constructor with variant 5, which getRoot() maps to LinearLayoutCompat,
      // matching this cast. Lookups fill firstChild through tenthChild in order.
      return new MultiLayoutBinding((LinearLayoutCompat) root, icon, logIcon, configResult,
          resultsContent, statusLayout, headerText, productText, productLabel, statusText,
          secondStatusText, 5);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The option sheet of the provisioning terminal (bottom_sheet_question, variant 3): firstChild the
   * row of option buttons, secondChild the message.
   */
  public static MultiLayoutBinding inflateBottomSheetQuestion(LayoutInflater inflater) {
    // MultiLayoutBinding2 does the inflation and id checks. Its item becomes rootView and, through
    // the generic constructor, rootGroup; cb and title fill firstChild and secondChild, and the
    // other eight slots stay null. Because variant is 3, getRoot() will cast item to
    // LinearLayoutCompat.
    MultiLayoutBinding2 sheet = MultiLayoutBinding2.inflateBottomSheetQuestion(inflater);
    return new MultiLayoutBinding(sheet.item, sheet.cb, sheet.title, null, null, null, null, null,
        null, null, null, 3);
  }

  @Override
  public final View getRoot() {
    // The inner switches in cases 3 and 5 cast to LinearLayoutCompat in both arms, so variants 3
    // and 5 always get the same cast.
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    // Cases 0, 2 and default all return through getConstraintRoot(), so the ConstraintLayout cast
    // is made in one place.
    switch (variant) {
      case 0:
        return getConstraintRoot();
      case 1:
        return (CardView) rootView;
      case 2:
        return getConstraintRoot();
      case 3: {
        LinearLayoutCompat linearRoot;
        switch (variant) {
          case 3:
            linearRoot = (LinearLayoutCompat) rootView;
            break;
          default:
            linearRoot = (LinearLayoutCompat) rootView;
            break;
        }
        return linearRoot;
      }
      case 4:
        return (MaterialCardView) rootView;
      case 5: {
        LinearLayoutCompat linearRoot;
        switch (variant) {
          case 3:
            linearRoot = (LinearLayoutCompat) rootView;
            break;
          default:
            linearRoot = (LinearLayoutCompat) rootView;
            break;
        }
        return linearRoot;
      }
      default:
        return getConstraintRoot();
    }
  }

  /**
   * Call only when rootView is a ConstraintLayout, as for variants 0, 2, 6 or any value outside 1
   * to 5. Every branch makes the same cast, so on the config sheet (CardView) or the order row
   * (LinearLayoutCompat) it throws ClassCastException.
   */
  public final ConstraintLayout getConstraintRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
