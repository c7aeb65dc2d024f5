/*
 * Declares the screen contract that the add-card presenter drives. It extends the deposit view
 * with calls for the add-card form, the success result, the unavailable-method dialog, the
 * accepted card types and error states.
 */
package com.fenretia.wallet.deposit.ui.addcard

import androidx.annotation.StringRes
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import deposit6.CardDepositOption
import deposit.verification.DepositView

interface AddCardView : DepositView {

    /**
     * All three parameters have defaults, so a bare call shows the plain form with no forced
     * consent and no disclaimer.
     */
    fun showAddCardFragment(
        forceSaveCardConsent: Boolean = false,
        disclaimerText: String? = null,
        disclaimerType: DisclaimerView.DisclaimerType? = null
    )

    fun showCardAdded(
        type: CardDepositOption,
        instrumentId: String,
        isGamblingPurpose: Boolean
    )

    fun showUnavailableMethod()

    fun showAcceptedCards(cards: List<CardType>)

    fun showGenericErrorState()

    fun showErrorMessage(@StringRes errorMessage: Int)
}
