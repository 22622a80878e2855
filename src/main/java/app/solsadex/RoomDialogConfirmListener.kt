/*
 * Handles the confirm button of the add-item dialog: it hides the keyboard, reads the typed name,
 * logs an event, builds a card for the given room with the next value of activity.uuid and appends
 * it to the view model's cards before saving.
 */
package app.solsadex

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity
import app.analytics.Analytics
import java.io.Serializable

class RoomDialogConfirmListener(
    val activity: SolsaDexActivity,
    val editText: AppCompatEditText,
    place: CardWifiCertification.Place,
) : DialogInterface.OnClickListener {

    // 0 adds a new item for the given room; any other value renames the item held in place
    val flags: Int = 0
    val place: Serializable = place

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (flags) {
            0 -> {
                val room = place as CardWifiCertification.Place
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)

                // The text is used as typed with no check, so an empty field gives a card with an
                // empty name.
                val name = editText.text.toString()

                Analytics.get().logEvent(
                    "house_certification_add_item",
                    null
                )

                // The prefix increment writes activity.uuid before the card is built, e.g. uuid 4
                // becomes 5 and the card gets 5.
                val card = CardWifiCertification(++activity.uuid).apply {
                    this.nome = name
                    this.comodo = room
                }

                activity.viewModel.run {
                    // A null list is replaced by a new one holding just this card; assigning it
                    // back runs the cards setter again before saveCards.
                    val list = cards.value ?: mutableListOf()
                    list.add(card)
                    cards.value = list
                    saveCards()
                }
            }
            else -> {
                (place as CardWifiCertification).nome = editText.text.toString()
                activity.roomsAdapter.refresh()
            }
        }
    }
}
