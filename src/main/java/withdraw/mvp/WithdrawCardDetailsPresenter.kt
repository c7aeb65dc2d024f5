package withdraw.mvp

import app.auth3.ModelProvider
import app.mvp.MvpPresenter
import card.details.CardDetailsParams
import com.fenretia.wallet.base.ui.BasePresenter

/**
 * Presenter of the withdraw card details screen.
 */
interface WithdrawCardDetailsPresenter : MvpPresenter<WithdrawCardDetailsView> {
    fun initialize(cardDetailsParams: CardDetailsParams)

    fun onInstrumentRemoved()
}

/**
 * Shows the details of the card it is initialized with; a removed instrument closes the screen.
 */
class WithdrawCardDetailsPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<WithdrawCardDetailsView>(presenterFacade), WithdrawCardDetailsPresenter {

    override fun initialize(cardDetailsParams: CardDetailsParams) {
        applyOnView { showCardDetails(cardDetailsParams) }
    }

    override fun onInstrumentRemoved() {
        applyOnView { close() }
    }
}
