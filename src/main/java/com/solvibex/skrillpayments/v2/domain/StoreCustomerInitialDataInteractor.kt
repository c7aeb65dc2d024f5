/*
 * Caches a fetched customer composite in session storage and then derives session, analytics and
 * push state from the cached copy in a fixed order. The order is: customer ids, a parsed
 * timestamp, profile fields, light-registration data, required-action checks and finally marketing
 * consent. A needed action is signalled by throwing RequiredActionException, which skips every
 * later step. Light versus full account status is read back from session storage through
 * SessionStateChecker, so caching has to happen before any step that asks for it.
 */
package com.solvibex.skrillpayments.v2.domain

import activityresult.parseIsoCalendar
import analytics.AnalyticsTracker
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.commons.api.model.customer.Profile
import kyc3.AccountVerificationStatus
import app.customer.push.PushNotificationManager
import app.activation.repository.UserAccountRepository
import session.SessionStateChecker
import session.SessionStorage
import session.WalletAccountSource
import wallet.model.WalletAccount
import java.math.BigDecimal

class StoreCustomerInitialDataInteractor(
    private val userAccountRepository: UserAccountRepository,
    private val walletAccountRepository: WalletAccountSource,
    private val customerSharedPreferences: CustomerSharedPreferences,
    private val sessionStorage: SessionStorage,
    private val notificationsSharedApi: PushNotificationManager,
    private val analyticsTracker: AnalyticsTracker,
    private val accountStatusHelper: SessionStateChecker,
) {

    suspend fun storeCustomerData(customerComposite: CustomerComposite) {
        sessionStorage.setCachedCustomer(customerComposite)
        // Later steps use whatever the storage returns after caching, not the argument; if it
        // returns null, nothing else is stored.
        val customer = sessionStorage.customer ?: return

        updateUserId(customer.id)
        storeDateOfBirth(customer.profile)
        storeCustomerDetails(customer)

        // A null account skips the lite-account balance check inside storeLightRegistration.
        val primaryWalletAccount = walletAccountRepository.fetchActiveWalletAccount()

        storeLightRegistration(customer, primaryWalletAccount)
        // Runs after the light-account step and applies only to full accounts, so each account
        // type can raise at most one of the two actions.
        enforceRequiredActions(customer)

        // Reached only when neither check above threw.
        storeNotificationSettings(customer)
    }

    private fun enforceRequiredActions(customerComposite: CustomerComposite) {
        // A full account with a pending send to a mobile number has to verify the mobile number
        if (customerComposite.hasScheduledSendMoneyToMobileNumber && !isLightAccount()) {
            throw RequiredActionException(
                requiredAction = RequiredAction.MobileNumberVerification,
            )
        }
    }

    private fun storeLightRegistration(customerComposite: CustomerComposite, primaryWalletAccount: WalletAccount?) {
        if (isLightAccount()) {
            val lightRegistration = customerComposite.lightRegistration
            // A missing lightRegistration or a null notCompleted list stores an empty list.
            sessionStorage.setFavouriteCountries(lightRegistration?.notCompleted.orEmpty())
            primaryWalletAccount?.let {
                requireMobileVerification(it, customerComposite)
            }
        }
    }

    private fun storeNotificationSettings(customerComposite: CustomerComposite) {
        val profileSettings = customerComposite.profileSettings
        // Missing settings, or a null flag, store consent as false.
        val isMarketingConsentAccepted = profileSettings?.isReceiveMarketingPushNotifications ?: false
        notificationsSharedApi.setMarketingConsent(isMarketingConsentAccepted)
    }

    private fun storeCustomerDetails(customerComposite: CustomerComposite) {
        sessionStorage.isBiometricEnabled = customerComposite.isMobileNumberVerified()
        sessionStorage.preferredLanguage = customerComposite.mobileNumber
    }

    /**
     * A null or unparseable registrationTime leaves sessionExpiry unchanged.
     */
    private fun storeDateOfBirth(profile: Profile?) {
        val dateInString = profile?.registrationTime
        dateInString?.let {
            parseIsoCalendar(it)?.let {
                sessionStorage.sessionExpiry = it.time
            }
        }
    }

    /**
     * The email is looked up by the default account id, not by the customer id, and a missing
     * account passes null to setUserId.
     */
    private suspend fun updateUserId(id: Long) {
        sessionStorage.setUserId(
            userAccountRepository.findUserAccountById(customerSharedPreferences.defaultAccountId)?.email,
        )
        userAccountRepository.storeCustomerHash(id)
        analyticsTracker.setCustomerId(id)
        notificationsSharedApi.setCustomerId(id.toString())
    }

    private fun isLightAccount(): Boolean {
        val accountStatus = accountStatusHelper.createSessionProfile(sessionStorage)
        // Every status other than FULL_ACCOUNT counts as light; enum identity matches equality
        // here.
        return accountStatus !== AccountVerificationStatus.FULL_ACCOUNT
    }

    private fun requireMobileVerification(primaryWalletAccount: WalletAccount, customerComposite: CustomerComposite) {
        // hasPendingRequirements also includes the mobile-number flag, so whenever
        // isPendingMobileMoneyTransfer is true, canHaveCards is true as well.
        val canHaveCards = hasNonZeroBalance(primaryWalletAccount) || hasPendingRequirements(customerComposite)
        val isPendingMobileMoneyTransfer = customerComposite.hasScheduledSendMoneyToMobileNumber

        if (canHaveCards && isPendingMobileMoneyTransfer) {
            val requiredAction = RequiredAction.LiteAccountSenderDetailsForMobileNumberVerification(
                mobileNumber = checkNotNull(customerComposite.mobileNumber) { "Mobile number cannot be null" },
            )
            throw RequiredActionException(requiredAction = requiredAction)
        }
    }

    /**
     * compareTo ignores scale, so an available balance of 0.00 counts as zero, while -5 counts as
     * non-zero.
     */
    private fun hasNonZeroBalance(walletAccount: WalletAccount) = walletAccount.available
        .compareTo(BigDecimal.ZERO) != 0

    private fun hasPendingRequirements(customerComposite: CustomerComposite): Boolean {
        return customerComposite.hasScheduledSendMoney ||
            customerComposite.hasScheduledSendCrypto ||
            customerComposite.hasScheduledSendMoneyToMobileNumber
    }

    /**
     * Carries the required action out of storeCustomerData, with no message or cause attached.
     */
    class RequiredActionException(
        val requiredAction: RequiredAction,
    ) : RuntimeException()

    /**
     * MobileNumberVerification is raised for full accounts, and the lite variant, which carries
     * the customer's mobile number, is raised for light accounts.
     */
    sealed class RequiredAction {
        data object MobileNumberVerification : RequiredAction()
        data class LiteAccountSenderDetailsForMobileNumberVerification(val mobileNumber: String) : RequiredAction()
    }
}
