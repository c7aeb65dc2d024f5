/*
 * Presents a points-redemption screen by loading a redemption preview and then carrying out the
 * redemption, passing each result to the attached view. Loading fetches currencies first and hands
 * them to the preview step, where the repository result is mapped into a UI model. Redeeming sends
 * the confirmed id and fxTime, then turns the returned status and purchase category into one of
 * several success, pending or delayed screens. Failures are split: a redeem-specific failure opens
 * a dialog whose buttons are handled here, and other errors go to the shared handleError. No
 * mutable state is kept between calls.
 */
package com.fenretia.wallet.loyalty.ui.redeem.details

import app.auth3.ModelProvider as PresenterFacade
import app.incentives.ui.RedeemPointsUiMapper
import app.points.PurchaseCategory
import app.points.RedeemPoints
import app.points.RedeemStatus
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.loyalty.data.network.error.LoyaltyDataException
import com.fenretia.wallet.loyalty.data.network.model.RedeemPointsRequest
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import session.CurrencyRepository

/**
 * Concrete [RedeemDetailsContract] implementation.
 *
 * On [loadRedeemDetails]:
 * 1. Fetch all currencies via [CurrencyRepository]; on failure an empty list is used.
 * 2. Fetch the preview via [LoyaltyRepository.getRedeemPointsPreview].
 * 3. Map the result via [RedeemPointsUiMapper] and call [RedeemDetailsView.showRedeemDetails].
 *
 * On [redeem]:
 * - Call [LoyaltyRepository.redeemPoints] with the confirmed `id` and `fxTime`.
 */
class LoyaltyRedeemDetailsPresenter(
    presenterFacade: PresenterFacade,
    private val loyaltyRepository: LoyaltyRepository,
    private val mapper: RedeemPointsUiMapper,
    private val currencyRepository: CurrencyRepository,
    private val loyaltyTrackingInteractor: LoyaltyTrackingInteractor,
) : BasePresenter<RedeemDetailsView>(presenterFacade),
    RedeemDetailsContract {


    override fun loadRedeemDetails(purchaseOptionId: String, label: String?) {
        // Progress shows before each preview load so the previous result is not shown.
        view { showProgress() }
        io {
            // A currency failure is swallowed so the preview still loads; the mapper then receives
            // an empty currency list.
            val currencies = runCatching { currencyRepository.loadCurrencies(isCryptoOnly = false) }
                .getOrElse { emptyList() }

            // loadRedeemPreview wraps its own work in a further io call.
            loadRedeemPreview(
                purchaseOptionId = purchaseOptionId,
                label = label,
                currencies = currencies,
            )
        }
    }

    override fun redeem(id: String, fxTime: String, type: PurchaseCategory) {
        // Progress shows again before the redeem call.
        view { showProgress() }
        io {
            // Only exceptions from the repository call reach handlePurchaseError; anything thrown
            // later inside handleRedeemResult runs outside runCatching and is not caught here.
            runCatching { loyaltyRepository.redeemPoints(RedeemPointsRequest(id, fxTime)) }
                .onSuccess { redeemPoints -> handleRedeemResult(redeemPoints, id, type) }
                .onFailure { exception -> handlePurchaseError(exception, id) }
        }
    }

    override fun onTermsClicked(url: String) {
        view { openUrl(url) }
    }

    // The error dialog: cancelled leaves for the dashboard, confirmed closes it over the details.
    override fun onDialogCancelled() {
        view { navigateToDashboard() }
    }

    override fun onDialogConfirmed() {
        view { dismissMessageDialog() }
    }

    private fun loadRedeemPreview(
        purchaseOptionId: String,
        label: String?,
        currencies: List<Currency>,
    ) {
        io {
            // Fetching and mapping share one runCatching, so a mapping failure goes to handleError
            // just like a failed fetch.
            runCatching {
                val description = loyaltyRepository.getRedeemPointsPreview(purchaseOptionId)
                mapper.toUiModel(description, label, currencies)
            }.onSuccess { uiDetails ->
                view {
                    // Progress is hidden before the mapped details are shown.
                    hideProgress()
                    showRedeemDetails(uiDetails)
                }
            }.onFailure(::handleError)
        }
    }

    private fun handleRedeemResult(
        redeemPoints: RedeemPoints,
        purchaseOptionId: String,
        type: PurchaseCategory,
    ) {
        // Success is tracked for every returned response, whatever its status, including UNKNOWN
        // and DELAYED.
        loyaltyTrackingInteractor.trackRedeemSuccess(purchaseItemId = purchaseOptionId)
        val updatedBalance = redeemPoints.updatedPointsBalance.toLong()
        val voucherCode = redeemPoints.voucherCode
        val voucherCodeExpiryDate = redeemPoints.voucherCodeExpiryDate
        val status = redeemPoints.redeemStatus
        // Progress is hidden once here, before branching, so none of the status handlers has to
        // hide it.
        view { hideProgress() }
        when (status) {
            RedeemStatus.COMPLETED -> dispatchRedeemOutcome(updatedBalance, voucherCode, voucherCodeExpiryDate, type)
            RedeemStatus.IN_PROGRESS -> onRedeemInProgress(updatedBalance)
            RedeemStatus.DELAYED -> onRedeemDelayed(updatedBalance)
            // For UNKNOWN progress is hidden and no other view update follows.
            RedeemStatus.UNKNOWN -> Unit
        }
    }

    private fun dispatchRedeemOutcome(
        updatedBalance: Long,
        voucherCode: String,
        voucherCodeExpiryDate: String,
        type: PurchaseCategory,
    ) {
        // Sweepstakes is checked first, so a sweepstakes redemption that returns voucher code
        // "ABC" still shows sweepstake success without the code; any other category with an empty
        // code shows plain success.
        when {
            type == PurchaseCategory.SWEEPSTAKES -> view { showSweepstakeSuccess(updatedBalance) }
            voucherCode.isEmpty() -> view { showSuccess(updatedBalance) }
            else -> view { showVoucherCode(updatedBalance, voucherCode, voucherCodeExpiryDate) }
        }
    }

    /**
     * Takes a nullable balance, though the only caller passes a non-null Long.
     */
    private fun onRedeemDelayed(updatedBalance: Long?) {
        view { showDelayed(updatedBalance) }
    }

    private fun onRedeemInProgress(updatedBalance: Long?) {
        view { showPending(updatedBalance) }
    }

    private fun handlePurchaseError(exception: Throwable, purchaseOptionId: String) {
        // Failure is tracked before the exception is classified, so every failed redeem is
        // counted, including ones that end in the generic handler.
        loyaltyTrackingInteractor.trackRedeemFailed(purchaseOptionId)
        when (exception) {
            is LoyaltyDataException.RedeemFailure -> {
                view {
                    hideProgress()
                    showErrorDialog()
                }
            }

            else -> handleError(exception)
        }
    }
}
