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
 * On [initialize]:
 * 1. Fetch all currencies via [CurrencyRepository]; on failure an empty list is used.
 * 2. Fetch the preview via [LoyaltyRepository.getRedeemPointsPreview].
 * 3. Map the result via [RedeemPointsUiMapper] and call [RedeemDetailsView.showRedeemDetails].
 *
 * On [onConfirmClicked]:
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


    override fun initialize(purchaseOptionId: String, label: String?) {
        // State is reset before each preview load so the previous result is not shown.
        view { resetState() }
        io {
            // A failed currency load does not block the preview. The mapper then receives an empty
            // list.
            val currencies = runCatching { currencyRepository.loadCurrencies(isCryptoOnly = false) }
                .getOrElse { emptyList() }

            loadRedeemPreview(
                purchaseOptionId = purchaseOptionId,
                label = label,
                currencies = currencies,
            )
        }
    }

    override fun onConfirmClicked(id: String, fxTime: String, type: PurchaseCategory) {
        // State is reset again before the redeem call.
        view { resetState() }
        io {
            runCatching { loyaltyRepository.redeemPoints(RedeemPointsRequest(id, fxTime)) }
                .onSuccess { redeemPoints -> handleRedeemResult(redeemPoints, id, type) }
                .onFailure { exception -> handlePurchaseError(exception, id) }
        }
    }

    override fun onUrlClicked(url: String) {
        view { openUrl(url) }
    }

    override fun onCloseClicked() {
        view { dismissView() }
    }

    override fun refreshRedeemView() {
        view { showContent() }
    }

    private fun loadRedeemPreview(
        purchaseOptionId: String,
        label: String?,
        currencies: List<Currency>,
    ) {
        io {
            runCatching {
                val description = loyaltyRepository.getRedeemPointsPreview(purchaseOptionId)
                mapper.toUiModel(description, label, currencies)
            }.onSuccess { uiDetails ->
                view {
                    // Content is hidden before the mapped details are shown.
                    hideContent()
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
        // Success is tracked for every returned status, including UNKNOWN, before the status is
        // inspected.
        loyaltyTrackingInteractor.trackRedeemSuccess(purchaseItemId = purchaseOptionId)
        val updatedBalance = redeemPoints.updatedPointsBalance
        val voucherCode = redeemPoints.voucherCode
        val voucherCodeExpiryDate = redeemPoints.voucherCodeExpiryDate
        val status = redeemPoints.redeemStatus
        view { hideContent() }
        when (status) {
            RedeemStatus.COMPLETED -> dispatchRedeemOutcome(updatedBalance, voucherCode, voucherCodeExpiryDate, type)
            RedeemStatus.IN_PROGRESS -> onRedeemInProgress(updatedBalance)
            RedeemStatus.DELAYED -> onRedeemDelayed(updatedBalance)
            // For UNKNOWN the content is hidden and no other view update follows.
            RedeemStatus.UNKNOWN -> Unit
        }
    }

    private fun dispatchRedeemOutcome(
        updatedBalance: Long,
        voucherCode: String,
        voucherCodeExpiryDate: String,
        type: PurchaseCategory,
    ) {
        when {
            // Sweepstakes is checked first, so any voucher code returned for that type is never
            // shown.
            type == PurchaseCategory.SWEEPSTAKES -> view { showSweepstakesEntry(updatedBalance) }
            // An empty voucher code on a completed redeem means only the points balance changed.
            voucherCode.isEmpty() -> view { showPointsUpdated(updatedBalance) }
            else -> view { showVoucherRedeemed(updatedBalance, voucherCode, voucherCodeExpiryDate) }
        }
    }

    /**
     * The balance stays nullable here, unlike the completed path, which takes a non-null Long.
     */
    private fun onRedeemDelayed(updatedBalance: Long?) {
        view { showRedeemDelayed(updatedBalance) }
    }

    private fun onRedeemInProgress(updatedBalance: Long?) {
        view { showRedeemInProgress(updatedBalance) }
    }

    private fun handlePurchaseError(exception: Throwable, purchaseOptionId: String) {
        loyaltyTrackingInteractor.trackRedeemFailed(purchaseOptionId)
        // Failure is tracked for every exception. Only RedeemFailure gets the purchase error
        // screen; anything else goes to the generic handler.
        when (exception) {
            is LoyaltyDataException.RedeemFailure -> {
                view {
                    hideContent()
                    showPurchaseError()
                }
            }

            else -> handleError(exception)
        }
    }
}
