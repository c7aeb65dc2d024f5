/*
 * Declares the presenter contract for adding a card, bound through MvpPresenter to an
 * AddCardDisplay. Screen code reports input here, such as typed values, focus changes, autofill
 * choices, NFC state and discovered tags. It also requests actions such as scanning, dialogs and
 * loading. Only formatCardNumber returns a value.
 */
package cardmanagement.addcard.hilt

import android.nfc.Tag
import app.mvp.MvpPresenter
import card.model.AddCardParameters as AddCardParameters2
import card.model.CardNumberParams
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardSource

interface AddCardView : MvpPresenter<AddCardDisplay> {
    fun setCardCvv(cardCvv: String)
    fun setExpiryDate(cardExpiryMonth: String, cardExpiryYear: String)
    fun onCardNumberFocusChanged(cardNumber: String, hasFocus: Boolean)
    fun showInfo(params: CardNumberParams)
    fun showCardTypes(cards: List<CardType>)
    fun showAcceptedCards(acceptedCards: List<CardType>)
    fun formatCardNumber(cardNumber: String): String
    fun clearInput()
    fun fillInput(addCardInput: AddCardSource)
    fun onAutofillOptionSelected()
    /**
     * The tag is nullable, so implementations must handle null.
     */
    fun onTagDiscovered(tag: Tag?)
    fun setNfcEnabled(isNfcEnabled: Boolean)
    fun showCardScanner()
    fun hideKeyboard()
    fun showDialog(params: AddCardParameters2)
    fun showLoading()
}
