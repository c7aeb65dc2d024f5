/*
 * Answers Google Pay eligibility by delegating to the NFC checker's activation-availability check.
 */
package paymentoptions

import app.payment2.NfcAvailabilityChecker

class GooglePayEligibilityGate(private val googlePayEligibilityProvider: NfcAvailabilityChecker) {

    fun isGooglePayEligible(): Boolean {
        return googlePayEligibilityProvider.isAvailableForActivation()
    }
}
