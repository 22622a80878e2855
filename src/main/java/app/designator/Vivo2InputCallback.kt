/*
 * Reacts to the input screen's view-model values with one class serving four observers, chosen by
 * kind. These observers toggle the consult button, swap the form for a loading overlay, or show
 * error and success dialogs. On a result they save the typed identifier and open the main screen.
 */
package app.designator

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.LinearLayoutCompat
import app.loading.AlertDialogHelper
import app.location.saveString
import extensions.hide
import app.view.show
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.vivo2.Vivo2InputDataActivity
import br.com.fenvedor.magictool.features.vivo2.Vivo2MainActivity
import br.com.fenvedor.magictool.features.vivo2.btnConsult
import br.com.fenvedor.magictool.features.vivo2.editText
import br.com.fenvedor.magictool.features.vivo2.llClientId
import br.com.fenvedor.magictool.features.vivo2.loading
import br.com.fenvedor.magictool.features.vivo2.newIntent
import br.com.fenvedor.magictool.features.vivo2.title
import br.com.fenvedor.magictool.widget.Loading
import com.google.android.material.button.MaterialButton

/**
 * Observer of [Vivo2InputDataActivity]; [kind] selects which of the activity's observers this
 * instance implements.
 */
class Vivo2InputCallback(
  val activity: Vivo2InputDataActivity,
  val kind: Int,
) : (Any?) -> Unit {

  /**
   * Each kind casts arg to the type its observer receives. A kind outside the four constants is
   * handled as a Boolean result, which leads to navigation.
   */
  override fun invoke(arg: Any?) = when (kind) {
    VM_ROUTER_STATE -> onResult(arg as Boolean)
    VM_LOADING_MESSAGE -> onMessage(arg as String?)
    VM_SHOW_SUCCESS -> onMessage(arg as String?)
    VM_LAST_ERROR -> onMessage(arg as String?)
    else -> onResult(arg as Boolean)
  }

  fun onResult(router: Boolean) {
    when (kind) {
      VM_ROUTER_STATE -> {
        // The consult button is disabled while router is true, and enabled again when it turns
        // false.
        val flag = router
        (activity.binding.btnConsult as MaterialButton).isEnabled = flag.not()
      }
      else -> {
        // Every kind except VM_ROUTER_STATE ignores the flag. It stores the typed identifier under
        // vivo_2_last_identifier, opens the main screen, then finishes so Back does not return
        // here.
        val sp = activity.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
        val id = (activity.binding.editText as EditText).text.toString()
        sp.saveString("vivo_2_last_identifier", id)
        activity.startActivity(Vivo2MainActivity.newIntent(activity))
        activity.finish()
      }
    }
  }

  fun onMessage(text: String?) {
    when (kind) {
      // Error and success dialogs differ only in the helper's third argument, false or true, and
      // in the UnitAction handler wired to OK.
      VM_LAST_ERROR -> AlertDialogHelper(activity, text, false).run {
        setPositiveButtonRes(R.string.ok, UnitAction::onErrorOk)
        build().show()
      }
      VM_SHOW_SUCCESS -> AlertDialogHelper(activity, text, true).run {
        setPositiveButtonRes(R.string.ok, UnitAction::onSuccessOk)
        build().show()
      }
      else -> {
        // A non-blank message shows the loading overlay in place of the input form.
        if (text.isNullOrBlank()) {
          (activity.binding.llClientId as LinearLayoutCompat).show()
          (activity.binding.loading as Loading).hide()
          (activity.binding.btnConsult as MaterialButton).show()
        } else {
          (activity.binding.loading as Loading).title = text
          (activity.binding.loading as Loading).show()
          (activity.binding.llClientId as LinearLayoutCompat).hide()
          (activity.binding.btnConsult as MaterialButton).hide()
          // The keyboard is hidden through the consult button's window token because the field
          // being typed into is hidden at this point.
          val view: View = activity.binding.btnConsult as MaterialButton
          val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
      }
    }
  }

  /**
   * These are the kind values read by invoke, onResult and onMessage; VM_LOADING_MESSAGE is the
   * one that reaches onMessage's last branch.
   */
  companion object {
    const val VM_LOADING_MESSAGE = 3
    const val VM_ROUTER_STATE = 0
    const val VM_SHOW_SUCCESS = 1
    const val VM_LAST_ERROR = 2
  }
}
