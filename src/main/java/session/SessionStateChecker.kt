/*
 * Derives facts from a SessionStorage: a verification status plus active, expired and locked
 * flags. It also gives a verified flag for a possibly null customer.
 */
package session

import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import kyc3.AccountVerificationStatus

interface SessionStateChecker {
    fun createSessionProfile(sessionStorage: SessionStorage): AccountVerificationStatus
    fun isSessionActive(sessionStorage: SessionStorage): Boolean
    fun isSessionExpired(sessionStorage: SessionStorage): Boolean
    fun isCustomerVerified(customerComposite: CustomerComposite?): Boolean
    fun isSessionLocked(sessionStorage: SessionStorage): Boolean
}
