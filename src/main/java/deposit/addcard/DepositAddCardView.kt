/*
 * Adds calls for showing card limits with their currency and gambling-purpose flag, and for
 * initialising with an optional unavailable-method dialog, to DepositPresenter over AddCardView.
 */
package deposit.addcard

import card.model.AddCardParameters
import com.fenretia.wallet.deposit.ui.addcard.AddCardView
import deposit.verification.DepositPresenter

interface DepositAddCardView : DepositPresenter<AddCardView> {
    fun showLimits(
        params: AddCardParameters,
        isGamblingPurpose: Boolean,
        limitsCurrency: String
    )

    fun init(shouldShowUnavailableMethodDialog: Boolean)
}
