package deposit.addcard

import card.model.AddCardParameters
import com.fenretia.wallet.deposit.ui.addcard.AddCardView
import deposit.verification.MvpBase

/**
 * Presenter contract for adding a card during a deposit, typed to AddCardView.
 */
interface DepositAddCardView : MvpBase.DepositPresenter<AddCardView> {
    fun showLimits(
        params: AddCardParameters,
        isGamblingPurpose: Boolean,
        limitsCurrency: String
    )

    fun init(shouldShowUnavailableMethodDialog: Boolean)
}
