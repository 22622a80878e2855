/*
 * Handles a dialog button by flags: with 0 it hides the keyboard of the held edit text and cancels
 * the dialog, otherwise it removes the held card from the view model's cards and saves them.
 */
package app.solsadex

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity

class RoomDialogCancelListener(
    val activity: SolsaDexActivity,
    obj: Any,
    val flags: Int,
) : DialogInterface.OnClickListener {

    // Holds the edit text for flags 0, otherwise the item to remove
    val obj: Any = obj

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (flags) {
            0 -> {
                val editText = obj as AppCompatEditText
                with(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                    hideSoftInputFromWindow(editText.windowToken, 0)
                }
                // dialog is forced non-null here, so a click delivered without a dialog throws.
                dialog!!.cancel()
            }
            else -> {
                val item = obj as CardWifiCertification
                activity.viewModel.run {
                    // A null list becomes an empty one; removing a card not in it changes nothing,
                    // yet the list is still stored and saved.
                    val list = cards.value ?: mutableListOf()
                    list.remove(item)
                    cards.value = list
                    saveCards()
                }
            }
        }
    }
}
