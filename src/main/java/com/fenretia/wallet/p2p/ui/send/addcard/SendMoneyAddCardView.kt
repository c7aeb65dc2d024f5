/*
 * Calls the add-card presenter makes back into its screen: clearing the form, listing card types,
 * showing errors and closing.
 */
package com.fenretia.wallet.p2p.ui.send.addcard

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType

internal interface SendMoneyAddCardView : ProgressErrorView {

    fun resetForm()

    fun showCardTypes(cards: List<CardType>)

    /**
     * title defaults to null, so callers may pass only errorMessage by name.
     */
    fun showErrorDialog(@StringRes title: Int? = null, @StringRes errorMessage: Int)

    fun closeScreen()
}
