package withdraw.mvp

import app.auth3.ProgressErrorView
import card.details.CardDetailsParams

/**
 * The withdraw card details screen: shows the card details for the given params and closes once
 * the instrument is removed.
 */
interface WithdrawCardDetailsView : ProgressErrorView {
    fun showCardDetails(cardDetailsParams: CardDetailsParams)

    fun close()
}
