/*
 * Lets the user pick a vendor and a model from a bundled JSON file of default parameters, then
 * shows a dialog naming the matched model's service type, vendor and name. onCreate inflates the
 * layout, looks up each required view by hand, wraps them in a MultiStateBinding, and then wires
 * the back arrow, the apply button and the vendor dropdown. loadVendors reads and parses the raw
 * resource again on every call, so the vendor list, the item click and the apply click each work
 * on a freshly built map. currentModel is the only state these handlers share.
 */
package br.com.fenvedor.magictool.features.terminal.v1.setup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.ModelsModel
import br.com.fenvedor.magictool.data.entity.response.ScriptVendorModel
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.SimpleDialogBuilder
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import app.ui.binding.MultiStateBinding
import app.util.RawResources
import androidx.viewbinding.ViewBindings

class TerminalSetupActivity : BaseActivity() {

    lateinit var binding: MultiStateBinding

    /**
     * Written by both the vendor item click and the apply click, and set to null whenever the
     * vendor and model texts do not match exactly; only the apply click reads it.
     */
    var currentModel: ModelsModel? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The root is cast to ConstraintLayout when the binding is built, so a layout whose root
        // is another type makes onCreate throw ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_router, null, false)

        // Every child view of the layout is required
        val applyButton = ViewBindings.findChildViewById(view, R.id.btn_apply) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_apply))
        val modelsDropdown = ViewBindings.findChildViewById(view, R.id.ddb_models) as MaterialAutoCompleteTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ddb_models))
        val vendorDropdown = ViewBindings.findChildViewById(view, R.id.ddb_vendor) as MaterialAutoCompleteTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ddb_vendor))
        val modelsInput = ViewBindings.findChildViewById(view, R.id.til_models) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.til_models))
        val vendorInput = ViewBindings.findChildViewById(view, R.id.til_vendor) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.til_vendor))
        val header = ViewBindings.findChildViewById(view, R.id.toolbar) as HeaderSmall?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        val title = ViewBindings.findChildViewById(view, R.id.tv_title) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))

        binding = MultiStateBinding(
            view as ConstraintLayout,
            applyButton,
            modelsDropdown,
            vendorDropdown,
            modelsInput,
            vendorInput,
            header,
            title
        )
        setContentView(binding.root)

        binding.apply {
            toolbar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }

            btnApply.setOnClickListener {
                // The model is matched against the current vendor and models field texts; when
                // nothing matches, currentModel stays null and the click does nothing.
                val applyModelName = ddbModels.text.toString()
                currentModel = loadVendors()[ddbVendor.text.toString()]
                    ?.firstOrNull { model -> model.name == applyModelName }
                currentModel?.let { model ->
                    SimpleDialogBuilder.of()
                        .setContent(
                            l = "Parâmetro atualizado: <p>",
                            name = "<font color='#5065DA'>${model.service_type}</font></p>",
                            r = "<br>do vendor: <p>"
                        )
                        .setContent(info = "<font color='#5065DA'>${model.vendor}</font></p>")
                        .setContent(r = "<br>Para o modelo: <p>")
                        .setContent(info = "<font color='#5065DA'>${model.name}</font></p><br>")
                        .positiveButton { dismiss() }
                        .show(this@TerminalSetupActivity)
                }
            }

            ddbVendor.apply {
                setDropDownBackgroundDrawable(
                    ColorDrawable(ContextCompat.getColor(this@TerminalSetupActivity, R.color.white))
                )

                // The list keeps the map's iteration order, which is the JSON order because toMap
                // builds a LinkedHashMap; the item click below relies on this same list to turn a
                // position into a vendor name.
                val vendors = loadVendors().keys.toList()
                setSimpleItems(vendors.toTypedArray())

                setDropDownBackgroundDrawable(
                    ColorDrawable(ContextCompat.getColor(this@TerminalSetupActivity, R.color.white))
                )

                // Picking a vendor matches it against whatever the models field already holds;
                // with an empty or mismatched models text, currentModel becomes null.
                onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    val selectedVendor = vendors[position]
                    val models = loadVendors()[selectedVendor]
                    val modelName = ddbModels.text.toString()
                    currentModel = models?.firstOrNull { model -> model.name == modelName }
                }
            }
        }
    }

    /**
     * Carrega o JSON de parâmetros padrão e mapeia cada vendor para sua lista de models.
     */
    fun loadVendors(): Map<String, List<ModelsModel>?> {
        // When two vendors share a name, the later entry replaces the earlier one, and vendors
        // without a name are stored under the empty key; a missing scripts or vendor section
        // yields an empty map, so the dropdown has no items.
        val jsonContent = RawResources.readRaw(this@TerminalSetupActivity, R.raw.default_params_b2b)

        // Parse the root object ScriptVendorModel
        val rootModel = Gson().fromJson(jsonContent, ScriptVendorModel::class.java)

        // Return a map of vendor names to their respective models lists from scripts.vendor
        return rootModel.scripts?.vendor?.map { it.name.orEmpty() to it.models }?.toMap() ?: emptyMap()
    }
}
