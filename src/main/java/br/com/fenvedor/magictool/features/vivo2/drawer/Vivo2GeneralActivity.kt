/*
 * Shows the general details of one circuit record. onCreate inflates vivo2_general, looks up each
 * of its twelve required child views by id, and throws with the name of the first one that is
 * missing. Once all are found, they are wrapped in a RootViewSwitcher binding and the back action
 * is wired. Six text fields of a lazily obtained CircuitResponseModel.DataItem are then written
 * into binding views, each passed through TextUtils2.orDash. The record comes from
 * ResponseFactory, not from the intent, so newIntent carries no extras.
 */
package br.com.fenvedor.magictool.features.vivo2.drawer

import android.os.Bundle
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel
import br.com.fenvedor.magictool.widget.HeaderSmall

import app.auth2.ActivityActionLambda
import app.ui2.BaseActivity
import app.ui.binding.RootViewSwitcher
import br.com.fenvedor.magictool.features.vivo2.drawer.ResponseFactory as ServiceSupplierA
import app.text.TextUtils2
import androidx.viewbinding.ViewBindings as ViewFinder

class Vivo2GeneralActivity : BaseActivity() {
    /**
     * ResponseFactory serves as the lazy initializer: it runs once, on the first read in onCreate,
     * and its result, possibly null, is cached for this activity instance under the default
     * synchronized lazy mode.
     */
    private val dataItem: CircuitResponseModel.DataItem? by lazy(ServiceSupplierA)

    /**
     * Assigned only after every lookup succeeds; the view properties written below are read from
     * it.
     */
    lateinit var binding: RootViewSwitcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built, so a layout with a different root type fails with a ClassCastException.
        val view = layoutInflater.inflate(R.layout.vivo2_general, null, false)
        // Looks up every required child view; the id of the first missing one goes into the exception
        var missingId = R.id.general_cat
        // If general_cat is missing, missingId is still R.id.general_cat and the throw reports it;
        // each later step moves missingId forward before its own lookup.
        val generalCat = ViewFinder.findChildViewById(view, R.id.general_cat) as AppCompatTextView?
        if (generalCat != null) {
            missingId = R.id.general_desig
            val generalDesig = ViewFinder.findChildViewById(view, R.id.general_desig) as AppCompatTextView?
            if (generalDesig != null) {
                missingId = R.id.general_id_vantive
                val generalIdVantive = ViewFinder.findChildViewById(view, R.id.general_id_vantive) as AppCompatTextView?
                if (generalIdVantive != null) {
                    missingId = R.id.general_tbs
                    val generalTbs = ViewFinder.findChildViewById(view, R.id.general_tbs) as AppCompatTextView?
                    if (generalTbs != null) {
                        missingId = R.id.general_tipo_serv
                        val generalTipoServ = ViewFinder.findChildViewById(view, R.id.general_tipo_serv) as AppCompatTextView?
                        if (generalTipoServ != null) {
                            missingId = R.id.general_veloc
                            val generalVeloc = ViewFinder.findChildViewById(view, R.id.general_veloc) as AppCompatTextView?
                            if (generalVeloc != null) {
                                missingId = R.id.ll_config_status
                                val llConfigStatus = ViewFinder.findChildViewById(view, R.id.ll_config_status) as LinearLayoutCompat?
                                if (llConfigStatus != null) {
                                    missingId = R.id.ll_results_content
                                    val llResultsContent = ViewFinder.findChildViewById(view, R.id.ll_results_content) as RelativeLayout?
                                    if (llResultsContent != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as HeaderSmall?
                                        if (toolbar != null) {
                                            missingId = R.id.tv_header
                                            val tvHeader = ViewFinder.findChildViewById(view, R.id.tv_header) as AppCompatTextView?
                                            if (tvHeader != null) {
                                                missingId = R.id.tv_proc_label
                                                val tvProcLabel = ViewFinder.findChildViewById(view, R.id.tv_proc_label) as AppCompatTextView?
                                                if (tvProcLabel != null) {
                                                    missingId = R.id.tv_status_label
                                                    val tvStatusLabel = ViewFinder.findChildViewById(view, R.id.tv_status_label) as AppCompatTextView?
                                                    if (tvStatusLabel != null) {
                                                        binding = RootViewSwitcher(
                                                            view as ConstraintLayout, generalCat, generalDesig,
                                                            generalIdVantive, generalTbs, generalTipoServ, generalVeloc,
                                                            llConfigStatus, llResultsContent, toolbar, tvHeader,
                                                            tvProcLabel, tvStatusLabel
                                                        )
                                                        this.setContentView(binding.root)

                                                        // Passes 23 with this activity, while the other two
                                                        // activities here pass 22 and 24 with their own
                                                        // instance.
                                                        binding.iconOne.setOnBackClickListener(ActivityActionLambda(23, this))

                                                        // dataItem is first read here, which runs
                                                        // ResponseFactory. If that yields null, every ?.
                                                        // chain in these six lines produces null and orDash
                                                        // receives null for all six fields; a present record
                                                        // with one null field affects only that view.
                                                        binding.primaryEdit.text = TextUtils2.orDash(dataItem?.os_tbs)
                                                        binding.subtitleText.text = TextUtils2.orDash(dataItem?.designador)
                                                        binding.footerText.text = TextUtils2.orDash(dataItem?.id_vantive)
                                                        binding.thirdEdit.text = TextUtils2.orDash(dataItem?.velocidade)
                                                        binding.titleText.text = TextUtils2.orDash(dataItem?.categoria)
                                                        binding.secondaryEdit.text = TextUtils2.orDash(dataItem?.servico)
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the package:type/entry
        // resource name of the id recorded last in missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /** Opens this screen (an entry of the Vivo2 dashboard's drawer). */
        @JvmStatic
        fun newIntent(context: android.content.Context) = android.content.Intent(context, Vivo2GeneralActivity::class.java)
    }

}
