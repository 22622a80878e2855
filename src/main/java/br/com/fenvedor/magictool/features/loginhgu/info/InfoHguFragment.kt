/*
 * Builds this screen's binding by hand from the inflated layout, fills and styles two dropdowns,
 * and keeps the continue button disabled until both hold text. onViewCreated first looks up every
 * required view, then packs them into a MultiLayoutBinding that the private getters at the end
 * read back by slot. Item picks in either dropdown re-run updateContinueButton, and the continue
 * click goes to a ClickDispatcher built with 16 and this fragment.
 */
package br.com.fenvedor.magictool.features.loginhgu.info

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import alarm.ui.ClickDispatcher
import androidx.viewbinding.ViewBindings
import app.ui.binding.MultiLayoutBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import dynamite.DynamiteLoader as BandwidthOptions
import items.CertActionItem

class InfoHguFragment : Fragment(R.layout.fragment_info_hgu) {
    /**
     * Set only in onViewCreated, so updateContinueButton and the getters below throw
     * UninitializedPropertyAccessException if used before then.
     */
    lateinit var binding: MultiLayoutBinding

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // A view missing from the layout is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Because missingView returns Nothing, each value is non-null after its elvis; the first
        // absent id throws and the lookups after it never run.
        val sectionImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appCompatImageView6)
            ?: missingView(R.id.appCompatImageView6)
        val textVendorInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView18)
            ?: missingView(R.id.appCompatTextView18)
        val scanCustom = ViewBindings.findChildViewById<MaterialButton>(view, R.id.bt_continue)
            ?: missingView(R.id.bt_continue)
        val closeWarningCard = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bt_warning_close)
            ?: missingView(R.id.bt_warning_close)
        val warningCard = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_warning)
            ?: missingView(R.id.cv_warning)
        val dropdownVendors = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.ddb_activity_type)
            ?: missingView(R.id.ddb_activity_type)
        val dropdownBandwidths = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.ddb_speed)
            ?: missingView(R.id.ddb_speed)
        val flowHeader = ViewBindings.findChildViewById<HeaderSmall>(view, R.id.header)
            ?: missingView(R.id.header)
        val textInputLayoutActivity = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_activity_type)
            ?: missingView(R.id.til_activity_type)
        val textInputLayoutBandwidth = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_speed)
            ?: missingView(R.id.til_speed)
        // Throws ClassCastException if the layout's root is any other view type.
        val rootView = view as LinearLayoutCompat

        // Arguments are positional, and the slot getters at the end of the file depend on this
        // order, so reordering them changes which view each getter returns.
        binding = MultiLayoutBinding(
            rootView,
            sectionImage,
            textVendorInfo,
            scanCustom,
            closeWarningCard,
            warningCard,
            dropdownVendors,
            dropdownBandwidths,
            flowHeader,
            textInputLayoutActivity,
            textInputLayoutBandwidth,
        )

        dropdownVendors.setDropDownBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white))
        )

        // Each option's label becomes one entry, in list order; an empty list leaves the dropdown
        // with no entries.
        val vendorList = (BandwidthOptions.getBandwidthOptions() as List<CertActionItem>).map { it.label }.toTypedArray()
        binding.passwordInput.setSimpleItems(vendorList)

        binding.passwordInput.setDropDownBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white))
        )

        // Starts disabled; only updateContinueButton turns it on.
        binding.btContinue.isEnabled = false

        // Finishes the whole host activity rather than just leaving this fragment.
        binding.titleText.setOnBackClickListener {
            requireActivity().finish()
        }

        binding.scannerButton.setOnClickListener { BottomSheetUtils.openBottomSheet(binding) }

        // Checks both fields, then hands the chosen speed's and activity type's values on to the
        // login destination.
        binding.btContinue.setOnClickListener(ClickDispatcher(16, this))

        // Only an item pick triggers the check; the position is ignored and the current text is
        // read instead.
        binding.vendorDropdown.setOnItemClickListener { _, _, position, _ ->
            updateContinueButton()
        }

        binding.passwordInput.setOnItemClickListener { _, _, position, id ->
            updateContinueButton()
        }
    }

    /**
     * Enables the button only when both dropdown texts are non-empty, e.g. a picked speed with an
     * empty activity type gives false and the button stays disabled.
     */
    fun updateContinueButton() {
        val vendorText = binding.passwordInput.text.toString()
        val customText = binding.vendorDropdown.text.toString()

        if (vendorText.isNotEmpty() && customText.isNotEmpty()) {
            binding.btContinue.isEnabled = true
        } else {
            binding.btContinue.isEnabled = false
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}

// The views this screen reads, by name, over the binding's positional slots.
private val MultiLayoutBinding.btContinue get() = thirdChild as MaterialButton
/**
 * Each getter casts on every read, so a slot holding another view type throws ClassCastException
 * at that access.
 */
private val MultiLayoutBinding.scannerButton get() = fourthChild as AppCompatImageView
private val MultiLayoutBinding.vendorDropdown get() = sixthChild as MaterialAutoCompleteTextView
private val MultiLayoutBinding.passwordInput get() = seventhChild as MaterialAutoCompleteTextView
private val MultiLayoutBinding.titleText get() = tenthChild as HeaderSmall
