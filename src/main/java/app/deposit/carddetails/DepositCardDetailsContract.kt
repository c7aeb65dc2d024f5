/*
 * Declares the presenter operations for the deposit card details screen, bound to
 * DepositCardDetailsView.
 */
package app.deposit.carddetails

import card.details.CardDetailsParams
import deposit.verification.DepositPresenter

interface DepositCardDetailsContract : DepositPresenter<DepositCardDetailsView> {
    fun showCardDetails(cardDetailsParams: CardDetailsParams)

    /**
     * Renaming takes the instrument id as a String, while deletion takes it as a Long.
     */
    fun updateInstrumentNickname(instrumentId : String, nickname : String)
    fun onCardDeleted(instrumentId: Long)
}
