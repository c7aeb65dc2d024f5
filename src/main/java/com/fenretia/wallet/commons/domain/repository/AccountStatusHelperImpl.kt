/*
 * Derives an AccountVerificationStatus from a SessionStorage and turns it into yes/no answers for
 * SessionStateChecker. The list from getFavouriteCountries is read as names of incomplete fields.
 * The US checks combine the phone number with the navigationTarget KycStatus and pass the KYC
 * field tests to AccountStatusKycHelper. isSessionActive and isSessionLocked recompute the status
 * on every call.
 */
package com.fenretia.wallet.commons.domain.repository

import activityresult.CountryCodes
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import kyc3.AccountVerificationStatus
import kyc3.AccountVerificationStatus.FULL_ACCOUNT
import kyc3.AccountVerificationStatus.LITE_ACCOUNT_COUNTRY_AND_CURRENCY_NEEDED
import kyc3.AccountVerificationStatus.LITE_ACCOUNT_SENDER_DETAILS_NEEDED
import kyc3.AccountVerificationStatus.US_VERIFICATION_IN_PROGRESS
import kyc3.AccountVerificationStatus.US_VERIFICATION_NEEDED
import kyc3.KycStatus
import session.SessionStateChecker
import session.SessionStorage
import java.util.Collections

class AccountStatusHelperImpl(private val kycStatusHelper: AccountStatusKycHelper) :
    SessionStateChecker {
    /**
     * Returns current [AccountVerificationStatus] based on the session storage model
     */
    override fun createSessionProfile(sessionStorage: SessionStorage): AccountVerificationStatus = when {
        // Branches are tried in order and the first true one wins. Example: the list ["DOB"]
        // passes this check because it holds no "COUNTRY" or "CURRENCY". isSessionExpired is then
        // false because "DOB" is a personal-detail field, so the result is
        // LITE_ACCOUNT_SENDER_DETAILS_NEEDED. An empty list passes both lite checks and reaches
        // the US checks.
        !isCountryAndCurrencyComplete(sessionStorage) -> LITE_ACCOUNT_COUNTRY_AND_CURRENCY_NEEDED
        !isSessionExpired(sessionStorage) -> LITE_ACCOUNT_SENDER_DETAILS_NEEDED
        // Needed is checked before in-progress, so a status that asks an SSN question and is also
        // in review reports US_VERIFICATION_NEEDED.
        isUsVerificationNeeded(sessionStorage) -> US_VERIFICATION_NEEDED
        isUsVerificationInProgress(sessionStorage) -> US_VERIFICATION_IN_PROGRESS
        else -> FULL_ACCOUNT
    }

    /**
     * Checks if the account is a full account.
     */
    override fun isSessionActive(sessionStorage: SessionStorage): Boolean = when (createSessionProfile(sessionStorage)) {
        // This when has no else branch, so adding a status constant stops compilation until the
        // constant is placed in one group.
        LITE_ACCOUNT_COUNTRY_AND_CURRENCY_NEEDED,
        LITE_ACCOUNT_SENDER_DETAILS_NEEDED,
        US_VERIFICATION_NEEDED,
        US_VERIFICATION_IN_PROGRESS,
        -> false

        FULL_ACCOUNT -> true
    }

    /**
     * True when there are no incomplete fields, or when none of them is DOB, ADDRESS, CITY or
     * POSTAL_CODE.
     */
    override fun isSessionExpired(sessionStorage: SessionStorage): Boolean =
        hasNoIncompleteFields(sessionStorage) ||
            isPersonalDetailsComplete(sessionStorage.getFavouriteCountries())

    /**
     * A null composite gives false; any one of the three scheduled-send flags being true is
     * enough.
     */
    override fun isCustomerVerified(customerComposite: CustomerComposite?): Boolean =
        customerComposite?.hasScheduledSendMoney == true ||
            customerComposite?.hasScheduledSendMoneyToMobileNumber == true ||
            customerComposite?.hasScheduledSendCrypto == true

    /**
     * Only the two lite statuses count, so the US verification statuses are neither active nor
     * locked.
     */
    override fun isSessionLocked(sessionStorage: SessionStorage) =
        liteAccountStatuses.contains(createSessionProfile(sessionStorage))

    private fun isCountryAndCurrencyComplete(sessionStorage: SessionStorage) =
        hasNoIncompleteFields(sessionStorage) ||
            fieldsExcludeCountryAndCurrency(sessionStorage.getFavouriteCountries())

    /**
     * A null list gives false, because comparing null with false is not equal.
     */
    private fun fieldsExcludeCountryAndCurrency(incompleteFields: List<String?>?) =
        incompleteFields?.contains("COUNTRY") == false &&
            incompleteFields.contains("CURRENCY") == false

    private fun isKycActionNeeded(kycStatus: KycStatus): Boolean =
        kycStatusHelper.requiresAction(kycStatus)

    private fun isPersonalDetailsComplete(incompleteFields: List<String?>?): Boolean =
        incompleteFields?.let {
            // disjoint is true when the list shares no element with the four personal-detail
            // names. A null list falls through to false.
            Collections.disjoint(it, listOf("DOB", "ADDRESS", "CITY", "POSTAL_CODE"))
        } ?: false

    private fun hasSsnQuestion(kycStatus: KycStatus): Boolean =
        if (kycStatus.questions.isNotEmpty()) {
            val ssn =
                kycStatus.questions.find { "ssn".equals(other = it.key, ignoreCase = true) }
            ssn != null
        } else {
            false
        }

    private fun isUsVerificationNeeded(sessionStorage: SessionStorage): Boolean =
        CountryCodes.isUsTerritory(phoneNumber = sessionStorage.getPhoneNumber()) &&
            sessionStorage.navigationTarget?.let {
                hasSsnQuestion(it) || isKycActionNeeded(it)
            } ?: false

    private fun isUsVerificationInProgress(sessionStorage: SessionStorage): Boolean =
        CountryCodes.isUsTerritory(phoneNumber = sessionStorage.getPhoneNumber()) &&
            sessionStorage.navigationTarget?.let {
                kycStatusHelper.isInReviewOnly(it)
            } ?: false

    /**
     * Checks if there are no incomplete data fields.
     */
    private fun hasNoIncompleteFields(sessionStorage: SessionStorage): Boolean =
        sessionStorage.getFavouriteCountries().isNullOrEmpty()

    companion object {
        /**
         * Statuses that mark a lite account.
         */
        private val liteAccountStatuses =
            setOf(LITE_ACCOUNT_COUNTRY_AND_CURRENCY_NEEDED, LITE_ACCOUNT_SENDER_DETAILS_NEEDED)
    }
}
