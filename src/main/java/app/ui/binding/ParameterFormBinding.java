/*
 * Holds the views of a long parameter form, each reachable under two names: a positional generic
 * one (inputOne to inputTwentySix, dropdownOne to dropdownThree, plus a few layouts and labels)
 * and an alias named after its layout id. The single constructor takes every view in a fixed order
 * and assigns each to both fields, so the two names always refer to one view. getRoot returns
 * rootLayout. No lookups happen here, so whoever calls the constructor must find the views and
 * pass them in the right order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and assigned once, in the constructor, so a binding never changes which
 * views it holds.
 */
public final class ParameterFormBinding implements ViewBinding {
	/**
	 * Stores the same view as edtWanIpCpe.
	 */
	public final EditText inputNineteen;

	public final EditText inputEight;

	public final EditText inputFourteen;

	/**
	 * Stores the same view as containerCvlanErb.
	 */
	public final LinearLayoutCompat parameterRow;

	/**
	 * Stores the same view as velContent.
	 */
	public final LinearLayoutCompat actionRow;

	/**
	 * The root returned by getRoot, and the only field with no alias.
	 */
	public final LinearLayout rootLayout;

	public final EditText inputOne;

	public final EditText inputSix;

	/**
	 * Stores the same TextInputLayout as tilVendorLan; timeLayout and periodLayout likewise back
	 * tilVendorLoop and tilVendorWan.
	 */
	public final TextInputLayout dateLayout;

	public final EditText inputSeventeen;

	public final EditText inputTwelve;

	public final TextInputLayout periodLayout;

	public final EditText inputThree;

	public final EditText inputFive;

	/**
	 * Stores the same view as ddbVendorLan; dropdownTwo and dropdownThree back ddbVendorLoop and
	 * ddbVendorWan.
	 */
	public final MaterialAutoCompleteTextView dropdownOne;

	public final TextInputLayout timeLayout;

	/**
	 * Stores the same view as edtCvlanErbLabel, which is an AppCompatTextView, not an EditText.
	 */
	public final AppCompatTextView labelTitle;

	public final EditText inputNine;

	/**
	 * Stores the same view as tvLanNetAddr.
	 */
	public final AppCompatTextView hintLabel;

	public final EditText inputEighteen;

	public final EditText inputThirteen;

	public final EditText inputFifteen;

	public final EditText inputSixteen;

	public final EditText inputEleven;

	public final MaterialAutoCompleteTextView dropdownTwo;

	public final EditText inputSeven;

	public final EditText inputTen;

	public final MaterialAutoCompleteTextView dropdownThree;

	/**
	 * Stores the same view as tvLanBroadcastAddr.
	 */
	public final AppCompatTextView headerLabel;

	/**
	 * Stores the same view as ipv6Content.
	 */
	public final LinearLayout footerLayout;

	public final EditText inputTwo;

	public final EditText inputFour;

	public final EditText inputTwenty;

	public final EditText inputTwentyOne;

	public final EditText inputTwentyTwo;

	public final EditText inputTwentyThree;

	public final EditText inputTwentyFour;

	public final EditText inputTwentyFive;

	public final EditText inputTwentySix;

	/** The router set-up form's views under their layout id names, as the form's readers use them. */
	public final MaterialAutoCompleteTextView ddbVendorLan;
	public final MaterialAutoCompleteTextView ddbVendorLoop;
	public final MaterialAutoCompleteTextView ddbVendorWan;
	public final LinearLayoutCompat containerCvlanErb;
	public final EditText edtBandaKps;
	public final EditText edtCvlan;
	public final EditText edtCvlanErb;
	public final AppCompatTextView edtCvlanErbLabel;
	public final EditText edtHostname;
	public final EditText edtLanBroadcastAddr;
	public final EditText edtLanCpeV6;
	public final EditText edtLanIpCpe;
	public final EditText edtLanNetAddr;
	public final EditText edtLanNetPrefix;
	public final EditText edtLanNetPrefixFull;
	public final EditText edtLanPeV6;
	public final EditText edtLanPrefixV6;
	public final EditText edtLoopbackIpAddr;
	public final EditText edtLoopbackNetPrefix;
	public final EditText edtLoopbackNetPrefixFull;
	public final EditText edtVelLink;
	public final EditText edtWanBroadAddrV6;
	public final EditText edtWanCpeV6;
	public final EditText edtWanIpCpe;
	public final EditText edtWanIpPe;
	public final EditText edtWanNetAddrV6;
	public final EditText edtWanNetPrefix;
	public final EditText edtWanNetPrefixFull;
	public final EditText edtWanPeV6;
	public final EditText edtWanPrefixCpeV6;
	public final EditText edtWanPrefixPeV6;
	public final LinearLayout ipv6Content;
	public final TextInputLayout tilVendorLan;
	public final TextInputLayout tilVendorLoop;
	public final TextInputLayout tilVendorWan;
	public final AppCompatTextView tvLanBroadcastAddr;
	public final AppCompatTextView tvLanNetAddr;
	public final LinearLayoutCompat velContent;

	/**
	 * Twenty-six EditText parameters sit side by side, so swapping two of them still compiles but
	 * silently changes which alias reads which input; for example, inputSixteen becomes
	 * edtVelLink. The order is rootLayout, parameterRow, the three dropdowns, inputOne to
	 * inputThree, labelTitle, inputFour to inputTwentySix, then footerLayout, the three
	 * TextInputLayouts, the two labels and actionRow.
	 */
	public ParameterFormBinding(final LinearLayout rootLayout, final LinearLayoutCompat parameterRow, final MaterialAutoCompleteTextView dropdownOne, final MaterialAutoCompleteTextView dropdownTwo, final MaterialAutoCompleteTextView dropdownThree, final EditText inputOne, final EditText inputTwo, final EditText inputThree, final AppCompatTextView labelTitle, final EditText inputFour, final EditText inputFive, final EditText inputSix, final EditText inputSeven, final EditText inputEight, final EditText inputNine, final EditText inputTen, final EditText inputEleven, final EditText inputTwelve, final EditText inputThirteen, final EditText inputFourteen, final EditText inputFifteen, final EditText inputSixteen, final EditText inputSeventeen, final EditText inputEighteen, final EditText inputNineteen, final EditText inputTwenty, final EditText inputTwentyOne, final EditText inputTwentyTwo, final EditText inputTwentyThree, final EditText inputTwentyFour, final EditText inputTwentyFive, final EditText inputTwentySix, final LinearLayout footerLayout, final TextInputLayout dateLayout, final TextInputLayout timeLayout, final TextInputLayout periodLayout, final AppCompatTextView headerLabel, final AppCompatTextView hintLabel, final LinearLayoutCompat actionRow) {
		super();
		this.rootLayout = rootLayout;
		this.parameterRow = parameterRow;
		this.dropdownOne = dropdownOne;
		this.dropdownTwo = dropdownTwo;
		this.dropdownThree = dropdownThree;
		this.inputOne = inputOne;
		this.inputTwo = inputTwo;
		this.inputThree = inputThree;
		this.labelTitle = labelTitle;
		this.inputFour = inputFour;
		this.inputFive = inputFive;
		this.inputSix = inputSix;
		this.inputSeven = inputSeven;
		this.inputEight = inputEight;
		this.inputNine = inputNine;
		this.inputTen = inputTen;
		this.inputEleven = inputEleven;
		this.inputTwelve = inputTwelve;
		this.inputThirteen = inputThirteen;
		this.inputFourteen = inputFourteen;
		this.inputFifteen = inputFifteen;
		this.inputSixteen = inputSixteen;
		this.inputSeventeen = inputSeventeen;
		this.inputEighteen = inputEighteen;
		this.inputNineteen = inputNineteen;
		this.inputTwenty = inputTwenty;
		this.inputTwentyOne = inputTwentyOne;
		this.inputTwentyTwo = inputTwentyTwo;
		this.inputTwentyThree = inputTwentyThree;
		this.inputTwentyFour = inputTwentyFour;
		this.inputTwentyFive = inputTwentyFive;
		this.inputTwentySix = inputTwentySix;
		this.footerLayout = footerLayout;
		this.dateLayout = dateLayout;
		this.timeLayout = timeLayout;
		this.periodLayout = periodLayout;
		this.headerLabel = headerLabel;
		this.hintLabel = hintLabel;
		this.actionRow = actionRow;
		// Each alias below reuses a parameter already stored above, so apart from rootLayout every
		// view is held under exactly two names.
		this.ddbVendorLan = dropdownOne;
		this.ddbVendorLoop = dropdownTwo;
		this.ddbVendorWan = dropdownThree;
		this.containerCvlanErb = parameterRow;
		// inputOne to inputTwentySix map in sequence onto the edt aliases: inputOne is
		// edtBandaKps, inputFour is edtHostname, and inputTwentySix is edtWanPrefixPeV6.
		this.edtBandaKps = inputOne;
		this.edtCvlan = inputTwo;
		this.edtCvlanErb = inputThree;
		this.edtCvlanErbLabel = labelTitle;
		this.edtHostname = inputFour;
		this.edtLanBroadcastAddr = inputFive;
		this.edtLanCpeV6 = inputSix;
		this.edtLanIpCpe = inputSeven;
		this.edtLanNetAddr = inputEight;
		this.edtLanNetPrefix = inputNine;
		this.edtLanNetPrefixFull = inputTen;
		this.edtLanPeV6 = inputEleven;
		this.edtLanPrefixV6 = inputTwelve;
		this.edtLoopbackIpAddr = inputThirteen;
		this.edtLoopbackNetPrefix = inputFourteen;
		this.edtLoopbackNetPrefixFull = inputFifteen;
		this.edtVelLink = inputSixteen;
		this.edtWanBroadAddrV6 = inputSeventeen;
		this.edtWanCpeV6 = inputEighteen;
		this.edtWanIpCpe = inputNineteen;
		this.edtWanIpPe = inputTwenty;
		this.edtWanNetAddrV6 = inputTwentyOne;
		this.edtWanNetPrefix = inputTwentyTwo;
		this.edtWanNetPrefixFull = inputTwentyThree;
		this.edtWanPeV6 = inputTwentyFour;
		this.edtWanPrefixCpeV6 = inputTwentyFive;
		this.edtWanPrefixPeV6 = inputTwentySix;
		this.ipv6Content = footerLayout;
		this.tilVendorLan = dateLayout;
		this.tilVendorLoop = timeLayout;
		this.tilVendorWan = periodLayout;
		this.tvLanBroadcastAddr = headerLabel;
		this.tvLanNetAddr = hintLabel;
		this.velContent = actionRow;
	}

	@Override
	public View getRoot() {
		// Returns the LinearLayout root; the cast to View only widens it.
		return (View) this.rootLayout;
	}
}
