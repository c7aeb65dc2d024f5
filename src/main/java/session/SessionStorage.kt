/*
 * Holds session-wide state behind one interface: tokens, the customer record, onboarding and
 * security flags, language, favourite countries and the last sync time. Some values are mutable
 * properties, while others pair a read-only property with a separate setter, such as customer with
 * setCustomer and sessionId with setSessionId. The refresh token and the user id have setters
 * only, with no getter declared.
 */
package session

import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.commons.api.model.prepaidcard.PrepaidCardWalletDashboardResponse
import compliance.ComplianceAction
import java.util.Date
import kyc3.KycStatus
import kyc3.SocialSecurityNumber

interface SessionStorage {
    var accessToken: String?
    var prepaidCardDashboard: PrepaidCardWalletDashboardResponse?
    var navigationTarget: KycStatus?
    var onboardingState: SocialSecurityNumber?
    val customer: CustomerComposite?
    fun setCustomer(customer: CustomerComposite?)
    fun isCustomerLoaded(): Boolean
    val sessionId: String?
    fun setSessionId(sessionId: String?)
    var isBiometricEnabled: Boolean
    fun setRefreshToken(refreshToken: String?)
    var sessionExpiry: Date?
    fun clearSession()
    fun setUserId(userId: String?)
    fun getPhoneNumber(): String?
    fun setPhoneNumber(phoneNumber: String?)
    /**
     * Takes a non-null customer, unlike setCustomer, which also accepts null.
     */
    fun updateCustomer(value: CustomerComposite)
    fun setTermsAccepted(accepted: Boolean)
    fun isTermsAccepted(): Boolean
    var isPinEnabled: Boolean
    fun setOnboardingCompleted(completed: Boolean)
    var preferredLanguage: String?
    var walletSummary: ComplianceAction?
    fun setNotificationEnabled(enabled: Boolean)
    fun setCachedCustomer(value: CustomerComposite)
    val countryIsoCode: String?
    fun isSessionValid(): Boolean
    fun getFavouriteCountries(): List<String?>
    fun setFavouriteCountries(countries: List<String?>)
    fun getLastSyncTime(): Long
    fun setSessionActive(active: Boolean)
    val email: String?
}
