/*
 * Declares the card details screen's callbacks: showing the details and showing either delete
 * outcome the presenter picks.
 */
package app.deposit.carddetails

import card.details.CardDetailsParams
import deposit.verification.DepositView

interface DepositCardDetailsView : DepositView {
    fun showDeleteSuccess()
    fun showDeleteRejected()
    fun displayCardDetails(cardDetailsParams: CardDetailsParams)
}
