/*
 * Declares what the add-card presenter can ask its screen to do: report success, show an error
 * dialog, list supported cards, plus progress.
 */
package com.fenretia.wallet.withdraw.ui.addcard

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType

interface AddCardContract : ProgressErrorView {

    fun onAddCardSucceeded()

    fun showErrorDialog(
        @StringRes title: Int? = null,
        @StringRes errorMessage: Int,
    )

    fun showSupportedCards(supportedCards: List<CardType>)
}
