/*
 * Loads a user's in-app data by starting the profile, wallet account, restriction and optional
 * prepaid card loads concurrently in one coroutine scope and combining the results into UserData.
 * Restriction loading may go on to fetch KYC status, depending on the restriction resolution, the
 * phone number's territory and whether terms were accepted. Restriction and card failures fall
 * back to default values, while profile and wallet failures propagate out of loadData and cancel
 * the other loads. Wallet loading writes the chosen account and a session id to shared storage
 * instead of returning data.
 */
package com.solvibex.skrillpayments.v2.domain

import wallet.model.WalletAccount
import activityresult.CountryCodes
import compliance.ComplianceAction
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.commons.api.model.prepaidcard.PrepaidCardWalletDashboardResponse
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import app.profile.consent.ConsentUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kyc.KycRepository2
import user.profile.UserProfileSection
import app.kyc.model.RestrictionData
import app.risk.repository.RestrictionsRepository
import session.SessionStorage
import session.WalletAccountRepository
import session.WalletAccountSource

class LoadInAppUserDataInteractor(
    private val walletAccountRepository: WalletAccountSource,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val userProfileRepository: ConsentUseCase,
    private val restrictionsRepository: RestrictionsRepository,
    private val kycSharedApi: KycRepository2,
    private val sessionStorage: SessionStorage,
    private val prepaidCardRepository: PrepaidCardRepository,
) {
    suspend fun loadData(currencyId: String? = null): UserData = coroutineScope {
        val request1 = async { loadUserProfile() }
        val request2 = async { loadWalletAccounts(currencyId) }
        val request3 = async { loadRestrictions() }
        // card data is only loaded when the customer is loaded
        val cardsData =
            sessionStorage.isCustomerLoaded().let { if (it) async { loadPrepaidCardData() } else null }
        // The wallet load returns Unit, so awaiting it only raises any failure from that load
        // before UserData is built.
        request2.await()
        return@coroutineScope UserData(
            customerComposite = request1.await(),
            restrictionData = request3.await(),
            prepaidCardData = cardsData?.await()
        )
    }

    /**
     * True only when the resolution is one of the submit-ID actions and no document is in
     * progress.
     */
    private fun RestrictionData.isRestricted(): Boolean {
        return resolution.isSubmitIDResolution() && !isDocInProgress
    }

    /**
     * A null resolution gives false, because null is neither KYC nor a submit-ID action.
     */
    private fun ComplianceAction?.hasNoResolution() =
        this == ComplianceAction.KYC || isSubmitIDResolution()

    private fun ComplianceAction?.isSubmitIDResolution(): Boolean = when (this) {
        ComplianceAction.SUBMIT_ID, ComplianceAction.SUBMIT_ID_FACE_VERIFICATION, ComplianceAction.SUBMIT_ID_PASSPORT, ComplianceAction.SUBMIT_ID_IDENTITY_CARD, ComplianceAction.SUBMIT_ID_DRIVING_LICENSE, ComplianceAction.SUBMIT_ID_RESIDENCE_PERMIT -> true
        else -> false
    }

    /**
     * A US-territory phone number or a KYC/submit-ID restriction always attaches the fetched
     * status, even when it is null. Otherwise, accepted terms skip the fetch. Without accepted
     * terms, the status is attached only when userIsFunded is true.
     */
    private suspend fun loadKycData(resData: RestrictionData): RestrictionData {
        var onLoadRestrictionData = resData
        // check whether the phone number belongs to a US territory
        val isUSTerretory = CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())
        val hasAcceptedTerms: Boolean = sessionStorage.isTermsAccepted()
        // Runs on every call, before any branch can return early.
        sessionStorage.setSessionActive(true)

        val hasRestrictions =
            onLoadRestrictionData.hasActiveRestrictions && onLoadRestrictionData.resolution.hasNoResolution()

        if (isUSTerretory || hasRestrictions) {
            // A failed fetch yields null, which replaces any kycStatus already present.
            val kycStatus = runCatching { kycSharedApi.fetchKycStatus() }.getOrNull()
            onLoadRestrictionData = onLoadRestrictionData.copy(kycStatus = kycStatus)
        } else if (hasAcceptedTerms) {
            // no need to load kyc
            return onLoadRestrictionData
        } else {
            // other cases
            val kycStatus = runCatching { kycSharedApi.fetchKycStatus() }.getOrNull()
            if (kycStatus?.userIsFunded == true) {
                onLoadRestrictionData = onLoadRestrictionData.copy(kycStatus = kycStatus)
            }
        }
        return onLoadRestrictionData
    }

    private suspend fun loadPrepaidCardData(): PrepaidCardWalletDashboardResponse {

        return runCatching {
            prepaidCardRepository.getWalletDashboard()
        }.getOrNull() ?: PrepaidCardWalletDashboardResponse(
            emptyList(), null, emptyList()
        )
    }

    /**
     * KYC is skipped only for active restrictions whose resolution is neither KYC nor a
     * restricting submit-ID action. For example, active restrictions with SUBMIT_ID and no
     * document in progress still go to loadKycData. Any exception, including one from loadKycData,
     * returns a default RestrictionData.
     */
    private suspend fun loadRestrictions(): RestrictionData {
        return runCatching {
            var onLoadRestrictionData = restrictionsRepository.loadRestrictions()
            val shouldContinueRestrictionsRequest =
                onLoadRestrictionData.hasActiveRestrictions && onLoadRestrictionData.resolution != ComplianceAction.KYC && !onLoadRestrictionData.isRestricted()
            if (!shouldContinueRestrictionsRequest) {
                onLoadRestrictionData = loadKycData(onLoadRestrictionData)
            }
            return@runCatching onLoadRestrictionData
        }.getOrNull() ?: RestrictionData()
    }

    /**
     * Accounts are refreshed first so that the reads below see fresh data. The session id always
     * comes from the active account's currency, even when currencyId selects a different account.
     */
    private suspend fun loadWalletAccounts(currencyId: String?) {
        walletAccountRepository.getAll(forceFreshData = true)
        val walletAccount = walletAccountRepository.fetchActiveWalletAccount()
        sessionStorage.setSessionId(walletAccount.currency.code)
        // If the currency lookup returns null, the active account is saved instead.
        var account: WalletAccount = currencyId?.let {
            walletAccountRepository.fetchWalletAccountByCurrency(it)
        } ?: walletAccountRepository.fetchActiveWalletAccount()

        currentWalletAccountRepository.saveWalletAccount(account)
    }

    /**
     * Requests a fixed set of ten profile sections in a single call.
     */
    private suspend fun loadUserProfile(): CustomerComposite {
        val profileSections = arrayOf(
            UserProfileSection.USER_PROFILE_PART_PROFILE,
            UserProfileSection.USER_PROFILE_DEFAULT_ACCOUNT,
            UserProfileSection.USER_PROFILE_PART_LITE_REGISTRATION,
            UserProfileSection.USER_PROFILE_PART_CUSTOMER_TRN_TYPE,
            UserProfileSection.USER_PROFILE_SCHEDULED_SEND_MONEY,
            UserProfileSection.USER_PROFILE_SCHEDULED_SEND_MONEY_TO_MOBILE_NUMBER,
            UserProfileSection.USER_PROFILE_MOBILE_NUMBER,
            UserProfileSection.USER_PROFILE_SCHEDULED_SEND_CRYPTO,
            UserProfileSection.USER_PROFILE_PART_CUSTOMER_CONSENT,
            UserProfileSection.AUTO_TOP_UP
        )
        return userProfileRepository.fetchCustomerComposite(profileSections)
    }


    /**
     * prepaidCardData is null only when the customer was not loaded. A failed card load gives an
     * empty response instead.
     */
    data class UserData(
        val customerComposite: CustomerComposite,
        val restrictionData: RestrictionData,
        val prepaidCardData: PrepaidCardWalletDashboardResponse?,
    )

}
