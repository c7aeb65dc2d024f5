package com.fenretia.wallet.prepaid.ui.oob

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import l60.trackEvent
import mz.getCardIconRes
import app.prepaidcard.PendingOobAuthUiModel
import uy.PrepaidCard3dsVerificationPresenterContract
import com.fenretia.wallet.prepaid.ui.oob.verification.PrepaidCard3dsVerificationView
import app.auth3.ModelProvider as PresenterFacade
import z90.formatAmount

class PrepaidCard3dsVerificationPresenter(
    presenterFacade: PresenterFacade,
    private val prepaidCardRepository: PrepaidCardRepository
) : BasePresenter<PrepaidCard3dsVerificationView>(presenterFacade), PrepaidCard3dsVerificationPresenterContract {

    override fun onViewAttached() {
        analyticsTracker.trackEvent("ppc_oob_auth_pending_scr")
    }

    override fun onConfirmClicked(authId: String) {
        analyticsTracker.trackEvent("ppc_oob_auth_pending_scr_confirm_btn")

        // Loading is shown before the coroutine starts, so it appears even while the request is
        // still pending.
        applyOnView {
            showLoading()
        }

        // The view updates run only after confirmOobAuth returns; an exception from it skips the
        // rest of the block.
        launchCoroutine {
            prepaidCardRepository.confirmOobAuth(authId)

            applyOnView {
                hideLoading()
                openAcceptedScreen()
            }
        }
    }

    override fun onDeclinedClicked(authId: String) {
        analyticsTracker.trackEvent("ppc_oob_auth_pending_scr_decline_btn")

        applyOnView {
            showLoading()
        }

        launchCoroutine {
            prepaidCardRepository.declineOobAuth(authId)

            applyOnView {
                hideLoading()
                openDeclinedScreen()
            }
        }
    }

    override fun showPendingOobAuth(pendingOobAuthUiModel: PendingOobAuthUiModel) {
        applyOnView {
            showCardBrandAndLastFour(
                pendingOobAuthUiModel.cardBrand,
                pendingOobAuthUiModel.lastFourDigits
            )
            showLastFourDigits(pendingOobAuthUiModel.lastFourDigits)
            // A colon is appended for display, so a merchant name "Shop" is shown as "Shop:".
            showMerchantName("${pendingOobAuthUiModel.merchantName}:")
            // The icon is chosen from cardType via getCardIconRes, independent of cardBrand.
            showIconResource(getCardIconRes(pendingOobAuthUiModel.cardType))
            applyConfiguration(pendingOobAuthUiModel.cardConfiguration)
            showAmount(formatAmount(pendingOobAuthUiModel.amount, pendingOobAuthUiModel.currency, 2))
        }
    }
}
