/*
 * Drives a crypto bonus claim screen. showClaimConfig renders the claim amount and starts a
 * periodic status check. Each result from that check is mapped and rendered through the same
 * helper, or closes the screen when mapping yields null. showClaimDetails shows progress around a
 * repository call that dismisses the campaign. The enrollment callbacks either show the empty
 * state or navigate back, and refreshJob is the only state kept between calls.
 */
package com.fenretia.wallet.crypto.ui.bonus

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.domain.interactor.CheckCryptoBonusStatusInteractor
import app.auth3.ModelProvider as PresenterFacade
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import app.profit.mapper.ProfitConfigMapper as CryptoBonusMapper
import app.crypto.bonus.CryptoBonusClaimConfig
import app.crypto.repository.CryptoBonusRepository

internal class CryptoBonusClaimPresenter(
    presenterFacade: PresenterFacade,
    private val cryptoBonusRepository: CryptoBonusRepository,
    private val checkCryptoBonusStatusInteractor: CheckCryptoBonusStatusInteractor,
    private val cryptoBonusMapper: CryptoBonusMapper
) : BasePresenter<CryptoBonusClaimView>(presenterFacade), CryptoBonusClaimDetailsContract {

    private fun showUnavailableState() {
        applyOnView {
            showProgress9()
            dismiss()
        }
    }

    // region CryptoBonusClaimDetailsContract methods
    override fun onEnrollmentSuccess() {
        applyOnView {
            showEmptyState()
        }
    }

    override fun onEnrollmentCancelled() {
        applyOnView {
            navigateBack()
        }
    }
    // endregion

    // region claim config methods
    override fun showClaimConfig(claimConfig: CryptoBonusClaimConfig) {
        renderClaimAmount(claimConfig.profitAmount, claimConfig.formattedProfitAmount)
        scheduleCryptoBonusPeriodRefresh()
    }

    override fun showClaimDetails(claimConfig: CryptoBonusClaimConfig) {
        applyOnView {
            showProgress()
        }
        launchInScope {
            cryptoBonusRepository.dismissCampaign(claimConfig.campaignId)
            applyOnView {
                hideProgress()
            }
        }
    }
    // endregion

    // region helpers
    private var refreshJob: Job? = null

    private fun scheduleCryptoBonusPeriodRefresh() {
        // Returns early while a previous collection is still active, so calling showClaimConfig
        // again never starts a second periodic check; a finished or cancelled job is replaced.
        if (refreshJob?.isActive == true) return
        // retry() with no arguments resubscribes after every upstream exception, so a failing
        // status check restarts the periodic flow instead of ending the collection.
        refreshJob = collectFlow(
            checkCryptoBonusStatusInteractor.scheduleProfitCheckPeriodically()
                .retry()
                .onEach {
                    val config = cryptoBonusMapper.toProfitConfig(it)
                    // A null mapping result closes the screen through the unavailable state rather
                    // than rendering an amount.
                    if (config != null)
                        renderClaimAmount(config.profitAmount, config.formattedProfitAmount)
                    else showUnavailableState()
                }
        )
    }

    /**
     * The formatted text is always shown first, whatever branch follows.
     */
    private fun renderClaimAmount(amount: BigDecimal, formattedAmount: String) {
        applyOnView {
            showAmount(formattedAmount)
        }
        // A positive amount such as 0.50 shows retry and error, while zero or a negative amount
        // shows success and dismisses the screen.
        if (amount > BigDecimal.ZERO) {
            applyOnView {
                showRetry()
                showError()
            }
        } else {
            applyOnView {
                showSuccess()
                dismiss()
            }
        }
    }
    // endregion
}
