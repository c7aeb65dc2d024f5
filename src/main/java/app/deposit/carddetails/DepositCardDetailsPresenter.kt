/*
 * Presents a deposit card's details and handles renaming and deleting it. Repository calls run in
 * coroutines started by the base presenter, and results reach the view through applyOnView. Any
 * thrown error goes to handleError on the view. After a delete, the refetched card list decides
 * which outcome the view shows.
 */
package app.deposit.carddetails

import app.auth3.ModelProvider
import app.res3.AppResources.StyleIds
import card.details.CardDetailsParams
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import deposit.verification.BaseDepositPresenter
import deposit6.FundsSourceType
import kyc.KycRules
import session.SessionStorage

class DepositCardDetailsPresenter(
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules,
    presenterFacade: ModelProvider,
    depositOptionsRepo: DepositOptionsRepository
) : BaseDepositPresenter<DepositCardDetailsView>(
    sessionStorage, kycStatusHelper, presenterFacade
), DepositCardDetailsContract {

    private val depositOptionsRepository = depositOptionsRepo

    private fun applyCardDetails(cardDetailsParams: CardDetailsParams, view: DepositCardDetailsView) {
        view.setTitle(StyleIds.styleResY)
        view.displayCardDetails(cardDetailsParams)
    }

    override fun showCardDetails(cardDetailsParams: CardDetailsParams) {
        applyOnView { applyCardDetails(cardDetailsParams, this) }
    }

    override fun updateInstrumentNickname(instrumentId: String, nickname: String) {
        launchCoroutine {
            try {
                // A successful rename sends nothing to the view; only a failure reaches it.
                depositOptionsRepository.renameInstrument(instrumentId, nickname)
            } catch (e: Throwable) {
                applyOnView {
                    handleError(e)
                }
            }
        }
    }

    override fun onCardDeleted(instrumentId: Long) {
        launchCoroutine {
            // isEmpty is a val assigned inside the try. The catch returns early, so the value is
            // always assigned before it is read below.
            val isEmpty: Boolean
            try {
                depositOptionsRepository.deleteCard(instrumentId)
                //try to fetch card lists
                isEmpty = depositOptionsRepository.getInstrumentsByType(FundsSourceType.CARD).isEmpty()
            } catch (e: Throwable) {
                applyOnView {
                    handleError(e)
                }
                // Stops here so that neither delete outcome is shown after an error, even when
                // deleteCard succeeded and only the refetch failed.
                return@launchCoroutine
            }

            // If deleting the last card leaves the CARD list empty, showDeleteSuccess runs; if any
            // card remains, showDeleteRejected runs.
            if (isEmpty)
                applyOnView { showDeleteSuccess() }
            else
                applyOnView { showDeleteRejected() }
        }
    }
}
