/*
 * Drives the crypto reserves screen: on init it either opens the info view on a first visit or
 * loads account, consent, regulatory actions, KYC status, reserves and crypto currencies in
 * parallel and hands a sorted, mapped list to the view. Results from the consent and eligibility
 * flows share one decision path, where a required tax ID wins over a KYC step and, with nothing
 * required, the create flow opens. The presenter holds no mutable fields of its own; the visited
 * flag lives in CryptoSharedPreferences and all view updates go through applyOnView.
 */
package com.fenretia.wallet.crypto.ui.reserves

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.crypto.data.network.model.CryptoReserve
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.ConsentRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoReservesRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoSharedPreferences
import com.fenretia.wallet.crypto.ui.reserves.mapper.CryptoReserveMapper
import session.CurrencyRepository
import com.fenretia.wallet.shared.kyc.KycSharedApi
import com.fenretia.wallet.shared.kyc.KycStatusHelper
import session.SessionStorage
import com.fenretia.wallet.shared.tracker.TrackerExtensions
import com.fenretia.wallet.shared.utils.EligibilityUtils
import com.fenretia.wallet.shared.walletaccount.repository.AccountRepository
import kycstatus.KycStatus
import regulatory.RegulatoryAction
import cryptocurrency.CryptoCurrency
import walletaccount.WalletAccountRecord
import reservemodel.ReserveUiModel
import verification.VerificationDataHolder
import kycverification.KycStartingPoint
import kyc2.KycVerificationStatus
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CryptoReservesPresenter @Inject constructor(
    private val cryptoReservesRepository: CryptoReservesRepository,
    private val cryptoReserveMapper: CryptoReserveMapper,
    private val accountRepository: AccountRepository,
    private val consentRepository: ConsentRepository,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val sessionStorage: SessionStorage,
    private val cryptoRegulatoryRepo: CryptoRegulatoryRepository,
    private val kycSharedApi: KycSharedApi,
    private val kycStatusHelper: KycStatusHelper,
    private val currencyRepository: CurrencyRepository,
    private val cryptoSharedPreferences: CryptoSharedPreferences,
    presenterFacade: PresenterFacade,
) : BasePresenter<CryptoReservesContract.View>(presenterFacade), CryptoReservesContract.Presenter {

    override fun init() {
        // On the first visit only the flag is stored and the info is opened; reserves are loaded on later visits.
        if (!cryptoSharedPreferences.wasReservesScreenVisited()) {
            cryptoSharedPreferences.setReservesScreenVisited(true)
            applyOnView {
                openInfo()
            }
        } else {
            applyOnView {
                showInitialLoad()
            }
            // The six loads start together inside coroutineScope, so if one throws the others are
            // cancelled and publishReserves is not reached with partial data.
            launchCoroutine {
                coroutineScope {
                    val baseWalletAccount = async { accountRepository.getBaseWalletAccount() }
                    val isConsentGranted = async { consentRepository.isConsentGranted() }
                    val regulatoryActions = async { loadRegulatoryActions() }
                    val kycStatus = async { kycSharedApi.getKycStatus() }

                    val reserves = async { cryptoReservesRepository.getReserves() }
                    val cryptoCurrencies = async { currencyRepository.getCryptoCurrencies(true) }

                    // Await order does not matter because every deferred is already running; this
                    // call only proceeds once all six have completed.
                    publishReserves(
                        consentGranted = isConsentGranted.await(),
                        reserves = reserves.await(),
                        regulatoryActions = regulatoryActions.await(),
                        kycStatus = kycStatus.await(),
                        baseWalletRecord = baseWalletAccount.await(),
                        availableCurrencies = cryptoCurrencies.await(),
                    )
                }
            }
        }
    }

    /**
     * The view's consent state follows the result even on failure, but verification handling runs
     * only when consent succeeded.
     */
    override fun onConsentResult(success: Boolean, data: VerificationDataHolder) {
        applyOnView { setConsentState(success) }
        if (success) handleVerificationData(data)
    }

    /**
     * On failure the user is sent to an eligible or ineligible screen depending on
     * EligibilityUtils for the current session user, not back into verification.
     */
    override fun onEligibilityResult(success: Boolean, data: VerificationDataHolder) {
        if (success) {
            handleVerificationData(data)
        } else {
            showEligibilityScreen()
        }
    }

    override fun onReserveClicked(reserve: ReserveUiModel) {
        TrackerExtensions.trackEvent(tracker(), "crypto_recurring_details_screen")
        applyOnView { showReserveDetails(reserve) }
    }

    override fun onInfoIconClicked() {
        TrackerExtensions.trackEvent(tracker(), "crypto_reserves_info_icon_initiated")
        applyOnView { openInfo() }
    }

    /**
     * Only the KYC case is handled here: a pending SubmitTaxId action is ignored by this path,
     * unlike in handleVerificationData.
     */
    override fun onVerificationUpdated(success: Boolean, data: VerificationDataHolder) {
        if (success && data.requiredActions.contains(RegulatoryAction.KycRequired) &&
            !kycStatusHelper.isVerified(data.kycStatus)
        ) {
            showKycStatusAction(data.kycStatus)
        }
    }

    /**
     * isVerificationRequired is the flag built by publishReserves from hasBlockingAction, so a
     * screen loaded without blocking actions goes straight to create.
     */
    private fun handleVerificationData(data: VerificationDataHolder) {
        if (data.isVerificationRequired) {
            showRequiredAction(data.requiredActions, data.kycStatus)
        } else {
            onCreateTapped()
        }
    }

    private fun publishReserves(
        consentGranted: Boolean,
        reserves: List<CryptoReserve>,
        regulatoryActions: List<RegulatoryAction>,
        kycStatus: KycStatus,
        baseWalletRecord: WalletAccountRecord,
        availableCurrencies: List<CryptoCurrency>
    ) {
        // For example, actions [KycRequired] with a verified status give false, while any
        // SubmitTaxId gives true regardless of KYC status.
        val verificationRequired = hasBlockingAction(regulatoryActions, kycStatus)
        // Sorted newest first by createdAt before mapping, so the mapper receives reserves already
        // in display order.
        val sortedReserves = reserves.sortedWith(ReserveDescendingComparator())
        val items = cryptoReserveMapper.map(sortedReserves, baseWalletRecord.currencyCode, availableCurrencies)

        applyOnView {
            hideLoading()
            setConsentState(consentGranted)
            setVerificationData(
                VerificationDataHolder(verificationRequired, regulatoryActions, kycStatus)
            )
            showReserves(items)
            // The empty state is derived from the mapped items rather than the raw reserve list.
            setEmptyState(items.isEmpty())
        }
    }

    private fun showRequiredAction(requiredActions: List<RegulatoryAction>, kycStatus: KycStatus) {
        // Only the first SubmitTaxId is used if several are present.
        val taxIdAction = requiredActions.filterIsInstance<RegulatoryAction.SubmitTaxId>().firstOrNull()

        // Branch order sets priority: for [KycRequired, SubmitTaxId] the tax ID screen is shown
        // and the KYC step is not; with neither action nothing happens.
        when {
            taxIdAction != null -> applyOnView { showSubmitTaxId(taxIdAction) }
            requiredActions.contains(RegulatoryAction.KycRequired) -> showKycStatusAction(kycStatus)
        }
    }

    private fun showEligibilityScreen() {
        if (EligibilityUtils.isEligible(sessionStorage.currentUser())) {
            applyOnView { showEligible() }
        } else {
            applyOnView { showIneligible() }
        }
    }

    private fun showKycStatusAction(kycStatus: KycStatus) {
        // Pending shows a waiting screen, address or ID statuses open verification at the step the
        // helper reports, and every other status does nothing.
        when (kycStatusHelper.getVerificationStatus(kycStatus)) {
            KycVerificationStatus.KYC_VERIFICATION_PENDING_STATUS -> applyOnView { showKycPending() }
            KycVerificationStatus.KYC_VERIFICATION_VERIFY_ADDRESS_STATUS,
            KycVerificationStatus.KYC_VERIFICATION_VERIFY_ID_STATUS ->
                applyOnView {
                    openKycVerification(kycStatusHelper.getVerificationStep(kycStatus), KycStartingPoint.UNKNOWN)
                }
            else -> Unit
        }
    }

    private fun hasBlockingAction(
        requiredActions: List<RegulatoryAction>,
        kycStatus: KycStatus
    ): Boolean {
        // Returns true when any SubmitTaxId exists, or when KYC is required and the status is not
        // verified.
        return requiredActions.any { it is RegulatoryAction.SubmitTaxId } ||
                (requiredActions.contains(RegulatoryAction.KycRequired) && !kycStatusHelper.isVerified(kycStatus))
    }

    private suspend fun loadRegulatoryActions() = cryptoRegulatoryRepo.getRegulatoryActions()

    /**
     * Records both a tracker event and a usage event before opening the create screen.
     */
    private fun onCreateTapped() {
        TrackerExtensions.trackEvent(tracker(), "crypto_reserves_manage_create_tapped")
        cryptoUsageEventInteractor.trackUsage(TradeOrderSource.WATCHLIST)
        applyOnView { showCreate() }
    }

    private class ReserveDescendingComparator : Comparator<CryptoReserve> {
        override fun compare(o1: CryptoReserve, o2: CryptoReserve): Int {
            // Arguments are swapped to reverse compareValues, so a later createdAt sorts first;
            // since compareValues puts null before any value, a null createdAt would sort last.
            return compareValues(o2.createdAt, o1.createdAt)
        }
    }

}
