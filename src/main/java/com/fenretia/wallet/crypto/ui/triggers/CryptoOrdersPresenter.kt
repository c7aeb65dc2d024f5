/*
 * Presents the user's crypto trade trigger orders and routes the regulatory and KYC checks that
 * gate setting a new order. Loading fetches consent, currencies, triggers, regulatory actions and
 * KYC status in parallel, then sorts and maps the triggers and pushes everything to the view in
 * one applyOnView block. Delete and enable-toggle actions call the triggers repository and then
 * reload the whole list through the same loadOrders path. Verification callbacks from the view
 * carry a VerificationDataHolder and lead to a tax ID prompt, a KYC screen, or the set-order flow.
 */
package com.fenretia.wallet.crypto.ui.triggers

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.crypto.data.network.model.CryptoTriggerResponse
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.ConsentRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoTriggersRepository
import com.fenretia.wallet.crypto.domain.repository.RegulatoryRepository
import com.fenretia.wallet.crypto.ui.triggers.mapper.CryptoTriggerUiMapper
import com.fenretia.wallet.shared.crypto.domain.model.RegulatoryAction
import session.CurrencyRepository
import com.fenretia.wallet.shared.kyc.KycSharedApi
import com.fenretia.wallet.shared.kyc.KycStatusHelper
import session.SessionStorage
import com.fenretia.wallet.shared.tracker.track
import com.fenretia.wallet.shared.utils.SessionUtils
import com.fenretia.wallet.shared.walletaccount.repository.AccountRepository
import currency.CryptoCurrency
import verification.VerificationDataHolder
import orders.CryptoTrigger
import kyc.KycStatus
import kycverification.KycStartingPoint
import kycverification.KycVerificationStep
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CryptoOrdersPresenter @Inject constructor(
    private val cryptoTriggersRepository: CryptoTriggersRepository,
    private val currencyRepository: CurrencyRepository,
    private val accountRepository: AccountRepository,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val cryptoConsentRepository: ConsentRepository,
    private val sessionStorage: SessionStorage,
    private val cryptoTriggerUiMapper: CryptoTriggerUiMapper,
    private val cryptoRegulatoryRepo: RegulatoryRepository,
    private val kycSharedApi: KycSharedApi,
    private val kycStatusHelper: KycStatusHelper,
    presenterFacade: PresenterFacade
) :
    BasePresenter<CryptoOrdersContract.View>(presenterFacade),
    CryptoOrdersContract.Presenter {

    /**
     * Holders built in showOrders carry the flag computed by requiresAction, so when no action is
     * needed this goes straight to the set-order flow.
     */
    private fun handleVerification(verificationDataHolder: VerificationDataHolder) {
        if (verificationDataHolder.requiresAction()) {
            handleRegulatoryActions(
                verificationDataHolder.regulatoryActions(),
                verificationDataHolder.kycStatus()
            )
        } else {
            onSetOrder()
        }
    }

    /**
     * Pending status clears the view, and address or ID steps open KYC verification with an
     * UNKNOWN origin. Any other step leaves the view unchanged.
     */
    private fun handleKycStatus(kycStatus: KycStatus) {
        when (kycStatusHelper.getKycVerificationStep(kycStatus)) {
            KycVerificationStep.KYC_VERIFICATION_PENDING_STATUS -> applyOnView { clearView() }
            KycVerificationStep.KYC_VERIFICATION_VERIFY_ADDRESS_STATUS,
            KycVerificationStep.KYC_VERIFICATION_VERIFY_ID_STATUS -> applyOnView {
                showKycVerification(
                    status = kycStatusHelper.getKycVerificationData(kycStatus),
                    origin = KycStartingPoint.UNKNOWN
                )
            }
            else -> Unit
        }
    }

    /**
     * A tax ID submission takes priority over KYC, and only the first SubmitTaxId in the list is
     * shown. If neither a tax ID action nor Kyc.Required is present, nothing happens.
     */
    private fun handleRegulatoryActions(regulatoryActions: List<RegulatoryAction>, kycStatus: KycStatus) {
        val taxIdAction = regulatoryActions.filterIsInstance<RegulatoryAction.SubmitTaxId>().firstOrNull()
        when {
            taxIdAction != null -> {
                applyOnView { showTaxIdSubmit(taxIdAction) }
            }
            regulatoryActions.contains(RegulatoryAction.Kyc.Required) ->
                handleKycStatus(kycStatus)
        }
    }

    private fun requiresAction(
        regulatoryActions: List<RegulatoryAction>,
        kycStatus: KycStatus
    ): Boolean {
        // Because && binds tighter than ||, any SubmitTaxId is enough on its own. For example,
        // [Kyc.Required] with an unverified status gives false, while [SubmitTaxId] gives true
        // whatever the status.
        return regulatoryActions.any { it is RegulatoryAction.SubmitTaxId } ||
            regulatoryActions.contains(RegulatoryAction.Kyc.Required) && !kycStatusHelper.isKycUnverified(kycStatus)
    }

    /**
     * Screen tracking, the view change and the usage event all fire together, with the usage event
     * attributed to the WATCHLIST source.
     */
    private fun onSetOrder() {
        track(screenName(), "crypto_limit_manage_set_order_tapped")
        applyOnView { showOrderSet() }
        cryptoUsageEventInteractor.trackSetOrder(TradeOrderSource.WATCHLIST)
    }

    /**
     * Only reacts when the check passed, KYC is listed as required and the status is not
     * unverified. Every other combination is ignored.
     */
    override fun onRegulatoryChecked(isVerified: Boolean, verificationDataHolder: VerificationDataHolder) {
        if (isVerified && verificationDataHolder.regulatoryActions().contains(RegulatoryAction.Kyc.Required)) {
            if (!kycStatusHelper.isKycUnverified(verificationDataHolder.kycStatus())) {
                handleKycStatus(verificationDataHolder.kycStatus())
            }
        }
    }

    private fun showOrders(
        isConsentGranted: Boolean,
        currencies: List<CryptoCurrency>,
        triggers: List<CryptoTriggerResponse>,
        regulatoryActions: List<RegulatoryAction>,
        kycStatus: KycStatus
    ) {
        val requires = requiresAction(regulatoryActions, kycStatus)
        // Triggers are sorted descending by sortKey before mapping, so the view receives them in
        // that order.
        val sortedTriggers = triggers.sortedByDescending { it.sortKey() }
        val cryptoOrders: List<CryptoTrigger> = cryptoTriggerUiMapper.map(sortedTriggers, currencies)
        applyOnView {
            // The old list is cleared first so that a reload after a delete or toggle replaces the
            // rows instead of appending to them.
            clearOrders()
            setEnabled(isConsentGranted)
            showVerification(VerificationDataHolder(requires, regulatoryActions, kycStatus))
            showCryptoOrders(cryptoOrders)
            // The empty state follows the mapped list rather than the raw responses.
            setEmpty(cryptoOrders.isEmpty())
        }
    }

    private fun showVerificationStatus() {
        if (SessionUtils.isVerified(sessionStorage.getSession())) {
            applyOnView { showVerified() }
        } else {
            applyOnView { showUnverified() }
        }
    }

    /**
     * The view is updated before the coroutine starts. If deleteTrigger throws, loadOrders is
     * never reached and the list is not reloaded.
     */
    override fun onDeleteCryptoOrderConfirmed(id: Long) {
        applyOnView { showError() }
        track(screenName(), "crypto_limit_manage_order_deleted")
        launch {
            cryptoTriggersRepository.deleteTrigger(id)
            loadOrders()
        }
    }

    override fun onOrderStateChanged(cryptoOrder: CryptoTrigger) {
        applyOnView { showError() }
        track(screenName(), "crypto_limit_manage_order_toggled")
        launch {
            cryptoTriggersRepository.updateTriggerState(cryptoOrder.id(), cryptoOrder.isEnabled())
            // The account is refreshed after the state update and before the reload, so both calls
            // must succeed before the list is redrawn.
            accountRepository.refresh()
            loadOrders()
        }
    }

    override fun onVerificationCompleted(isSuccess: Boolean, verificationDataHolder: VerificationDataHolder) {
        if (isSuccess) {
            handleVerification(verificationDataHolder)
        } else {
            showVerificationStatus()
        }
    }

    override fun onVerificationLoading(isLoading: Boolean, verificationDataHolder: VerificationDataHolder) {
        // The view is enabled exactly when isLoading is true, and only in that case is the holder
        // handled.
        applyOnView { setEnabled(isLoading) }
        if (isLoading) {
            handleVerification(verificationDataHolder)
        }
    }

    override fun init() {
        applyOnView { showError() }
        launch {
            loadOrders()
        }
    }

    private suspend fun loadOrders() {
        // All five requests run concurrently inside coroutineScope. If any one of them fails, the
        // scope cancels the others and rethrows, so showOrders is not called and the view keeps
        // its previous orders.
        coroutineScope {
            val isConsentGrantedAsync = async { cryptoConsentRepository.isConsentGranted() }
            val currenciesAsync = async { currencyRepository.getCurrencies(forceRefresh = true) }
            val triggersAsync = async { cryptoTriggersRepository.getTriggers("TRADE") }
            val regulatoryActionsAsync = async { loadRegulatoryActions() }
            val kycStatusAsync = async { kycSharedApi.getKycStatus() }

            val isConsentGranted = isConsentGrantedAsync.await()
            val currencies = currenciesAsync.await()
            val triggers = triggersAsync.await()
            val regulatoryActions = regulatoryActionsAsync.await()
            val kycStatus = kycStatusAsync.await()

            // This runs only after all five results have arrived, so the view receives one
            // consistent snapshot.
            showOrders(isConsentGranted, currencies, triggers, regulatoryActions, kycStatus)
        }
    }

    private suspend fun loadRegulatoryActions(): List<RegulatoryAction> {
        return cryptoRegulatoryRepo.getRegulatoryActions()
    }

    /**
     * The click only forwards the order id to the view; no repository call is made here.
     */
    override fun onOrderClicked(id: Long) {
        applyOnView { setOrderId(id) }
    }

    override fun onAddOrderClicked() {
        applyOnView { showOrdersEmpty() }
    }

    override fun onListClicked() {
        applyOnView { showList() }
    }
}
