/*
 * Builds a card that shows an HGU device's settings. The constructor inflates widget_hgu_info,
 * checks that every required child exists, wraps the children in an HguInfoBinding and applies the
 * XML type attribute, which decides whether the third row stays visible. After that, callers fill
 * the card through the setters, which write titles and values into binding slots and, in some
 * setters, show or hide a slot depending on whether the text is blank. The companion forms let
 * Java callers pass a bit mask instead of using Kotlin default arguments.
 */
package br.com.fenvedor.magictool.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.loading.HguType
import app.ui.binding.HguInfoBinding
import app.view.show
import extensions.hide
import br.com.fenvedor.magictool.R
import com.google.android.material.card.MaterialCardView

class HguInfo(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Built once during construction; a missing child or an unknown type attribute makes the
     * constructor itself throw.
     */
    val binding = with(LayoutInflater.from(context)) {

        // Inflated without attaching, so the returned view is the layout root itself, which is
        // then added by hand as a child of this card; run then works on that root.
        inflate(R.layout.widget_hgu_info, this@HguInfo, false).also {

            addView(it)
        }.run {

            // Looks up a required child of the inflated layout, failing with the missing id's resource name
            fun <T : View> requireChild(id: Int): T {

                @Suppress("UNCHECKED_CAST")
                return ViewBindings.findChildViewById<T>(this, id)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            }

            // The results of this lookup and the cl_row2 lookup are not kept, but construction
            // still fails if either view is absent from the layout.
            requireChild<AppCompatImageView>(R.id.appCompatImageView4)
            val clRow1 = requireChild<ConstraintLayout>(R.id.cl_row1)
            requireChild<LinearLayoutCompat>(R.id.cl_row2)
            val clRow3 = requireChild<ConstraintLayout>(R.id.cl_row3)
            val column1 = requireChild<HguColumnInfoView>(R.id.column1)
            val column2 = requireChild<HguColumnInfoView>(R.id.column2)
            val column3 = requireChild<HguColumnInfoView>(R.id.column3)
            val column4 = requireChild<HguColumnInfoView>(R.id.column4)
            val tvIdTitle = requireChild<AppCompatTextView>(R.id.tv_id_title)
            val tvOsNumber = requireChild<AppCompatTextView>(R.id.tv_os_number)
            val tvRow3Column1 = requireChild<HguColumnInfoView>(R.id.tv_row3_column1)
            val tvRow3Column2 = requireChild<HguColumnInfoView>(R.id.tv_row3_column2)
            val tvRow3Column3 = requireChild<HguColumnInfoView>(R.id.tv_row3_column3)
            val view6 = requireChild<View>(R.id.view6)
            val vwDivider1 = requireChild<View>(R.id.vw_divider1)
            val vwDivider2 = requireChild<View>(R.id.vw_divider2)

            // The cast requires the layout's root to be a MaterialCardView; any other root type
            // throws ClassCastException here.
            HguInfoBinding(
                this as MaterialCardView,
                clRow1,
                clRow3,
                column1,
                column2,
                column3,
                column4,
                tvIdTitle,
                tvOsNumber,
                tvRow3Column1,
                tvRow3Column2,
                tvRow3Column3,
                view6,
                vwDivider1,
                vwDivider2
            ).also {

                // Reads from the attrs given to the constructor, so a card declared without the
                // type attribute falls back to the default below.
                val typedArray = this@HguInfo.context.theme.obtainStyledAttributes(attrs, R.styleable.HguInfo, 0, 0)

                try {

                    // Index 0 is the first attribute of the HguInfo styleable; a missing attribute
                    // yields 0, so SIMPLE is the default, and any value other than 0 or 1 aborts
                    // construction.
                    val hguType = when(typedArray.getInt(0, 0)) {

                        0 -> HguType.SIMPLE
                        1 -> HguType.FULL
                        else -> throw IllegalAccessException("Unsupported Type")
                    }

                    // SIMPLE hides the third row; FULL leaves it as the layout declares it.
                    if (hguType == HguType.SIMPLE) {

                        clRow3.hide()
                    }

                    column4.hide()
                    tvRow3Column3.hide()
                }
                finally {

                    // Recycling in finally releases the TypedArray even when the unsupported type
                    // throws.
                    typedArray.recycle()
                }
            }
        }
    }

    // The binding holds one class for three layouts, so its slots are typed View; in this card's
    // layout the value slots are HguColumnInfoView and row3Layout is the third row (valueFour).
    private val HguInfoBinding.row3Layout: View get() = valueFour
    /**
     * These casts assume the slot is a HguColumnInfoView; any other view type throws
     * ClassCastException.
     */
    private fun View.setTitle(title: String) = (this as HguColumnInfoView).setTitle(title)
    private fun View.setValue(value: String, icon: Int?) = (this as HguColumnInfoView).setValue(value, icon)

    // The HGU sign-in shows the configuration parameters on the card: the id in the title row and
    // the SLID, user VLAN, IP address and network in the four columns.
    fun setIdVantive(title: String, value: String) = setIdAndOsNumber(title, value)
    fun setSlid(title: String, value: String) = setColumn1(title, value)
    fun setVlanUser(title: String, value: String) = setColumn2(title, value)
    fun setIpAddress(title: String, value: String) = setColumn3(title, value)
    fun setNetwork(title: String, value: String) = setColumn4(title, value)

    fun setIdAndOsNumber(idTitle: String, number: String) {

        binding.labelText.text = idTitle
        binding.captionText.text = number
    }

    fun setHguFirmware(firmware: String) {

        // Blank firmware, such as an empty string or only spaces, hides both the firmware slot and
        // the third row; otherwise the slot gets the firmware_title string as its title, and both
        // become visible.
        if (firmware.isNotBlank()) {

            val typeName = context.getString(R.string.firmware_title)

            binding.valueTwo.apply {

                setTitle(typeName)
                setValue(firmware, null)

                show()
            }

            binding.row3Layout.show()
        }
        else {

            binding.valueTwo.hide()

            binding.row3Layout.hide()
        }
    }

    fun setHguModel(model: String) {

        // Unlike the firmware setter, this one never changes visibility, so the model slot keeps
        // whatever state the layout or earlier calls gave it.
        val modelTitle = context.getString(R.string.hgu_model)

        with(binding) {

            valueOne.apply {

                setTitle(modelTitle)
                setValue(model, null)
            }
        }
    }

    fun setColumn1(title: String, value: String) {

        binding.valueSeven.apply {

            setTitle(title)
            setValue(value, null)
        }
    }

    /**
     * The defaults let callers set only a title; textAligment is passed to setValue as its second
     * argument, and a null value passes through unchanged.
     */
    fun setColumn2(title: String, value: String = "", textAligment: Int? = null) {

        binding.valueEight.apply {

            setTitle(title)
            setValue(value, textAligment)
        }
    }

    fun setColumn3(title: String, value: String = "", textAligment: Int? = null) {

        binding.valueNine.apply {

            setTitle(title)
            setValue(value, textAligment)
        }
    }

    fun setColumn4(title: String, value: String) {

        binding.valueTen.apply {

            // Both strings must be non-blank for the slot to show; for example, ("Network", "") or
            // (" ", "x") hides it.
            if (title.isNotBlank() && value.isNotBlank()) {

                setTitle(title)
                setValue(value, null)

                show()
            }
            else {

                hide()
            }
        }
    }

    /**
     * The static forms the Java screens call, the view first. In the five-argument forms a set
     * bit of mask takes that argument's default: 2 the value (empty), 4 the alignment (none).
     */
    companion object {
        @JvmStatic fun setColumn1(view: HguInfo, title: String, value: String) = view.setColumn1(title, value)

        /**
         * For example, mask 6 gives an empty value and no alignment, whatever was passed; with
         * mask 0 the value must be non-null, or the !! throws NullPointerException.
         */
        @JvmStatic fun setColumn2(view: HguInfo, title: String, value: String?, textAligment: Int?, mask: Int) =
            view.setColumn2(title, if (mask and 2 != 0) "" else value!!, if (mask and 4 != 0) null else textAligment)

        @JvmStatic fun setColumn3(view: HguInfo, title: String, value: String?, textAligment: Int?, mask: Int) =
            view.setColumn3(title, if (mask and 2 != 0) "" else value!!, if (mask and 4 != 0) null else textAligment)

        @JvmStatic fun setColumn4(view: HguInfo, title: String, value: String) = view.setColumn4(title, value)

        /**
         * The Default forms only forward to the masked forms with the same arguments.
         */
        @JvmStatic fun setColumn2Default(view: HguInfo, title: String, value: String?, textAligment: Int?, mask: Int) =
            setColumn2(view, title, value, textAligment, mask)

        @JvmStatic fun setColumn3Default(view: HguInfo, title: String, value: String?, textAligment: Int?, mask: Int) =
            setColumn3(view, title, value, textAligment, mask)
    }
}
