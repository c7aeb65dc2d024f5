/*
 * Resolves the customer's legal entity. It prefers the company stored on the session's customer
 * account and calls the user profile API only when the session yields UNKNOWN.
 */
package deposit5

import app.enums.LegalEntityType
import session.SessionStorage
import userprofile.UserProfileSharedApi

class LegalEntityResolver internal constructor(
    private val sessionStorage: SessionStorage,
    private val userProfileSharedApi: UserProfileSharedApi
) {

    suspend fun getLegalEntity(): LegalEntityType =
        when (val legalEntity = sessionStorage.resolveLegalEntity()) {
            LegalEntityType.LTD, LegalEntityType.INC, LegalEntityType.EEA -> legalEntity

            LegalEntityType.NETELLER, LegalEntityType.NETELLER_EEA -> legalEntity

            // This branch covers a missing customer, account or company as well as a stored
            // UNKNOWN value, and either one triggers the remote load.
            LegalEntityType.UNKNOWN -> userProfileSharedApi.loadLegalEntity()
        }

    private fun SessionStorage.resolveLegalEntity(): LegalEntityType = customer?.account?.company ?: LegalEntityType.UNKNOWN
}
