/*
 * A session counts as valid only when the stored phone number passes CountryCodes.isUsTerritory.
 */
package app.consent2

import activityresult.CountryCodes
import session.SessionStorage

class SessionChecker(private val sessionStorage: SessionStorage) {
    fun hasValidSession(): Boolean {
        val phoneNumberDigits = sessionStorage.getPhoneNumber()

        return CountryCodes.isUsTerritory(phoneNumberDigits)
    }
}
