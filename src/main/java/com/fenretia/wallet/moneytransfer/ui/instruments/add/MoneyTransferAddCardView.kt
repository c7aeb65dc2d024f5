/*
 * Declares the screen actions the add-card presenter drives: invalid or duplicate card states,
 * accepted brands, the masked card number, text messages, error dialogs and handing finished
 * transfer data onward.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments.add

import androidx.annotation.StringRes
import app.moneytransfer.base.MoneyTransferView
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import app.auth3.AccountStatusView

interface MoneyTransferAddCardView: MoneyTransferView, AccountStatusView {

    fun showInvalidCard()

    fun showDuplicateCard()

    fun showAcceptedCards(acceptedCards: List<CardType>)

    fun showTransferData(moneyTransferData: MoneyTransferData)

    /**
     * The title defaults to null; the presenter passes only errorMessage.
     */
    fun showErrorDialog(@StringRes title: Int? = null, @StringRes errorMessage: Int)

    fun showCardNumber(cardNumber: String, cardType: CardType)

    fun showMessage(text: String)
}
