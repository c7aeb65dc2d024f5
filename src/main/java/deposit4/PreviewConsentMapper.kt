/*
 * Converts each DepositPreviewConsent into a Consent with the same key, message key and checked
 * flag, keeping list order.
 */
package deposit4

import deposit6.Consent
import deposit6.DepositPreviewConsent

internal class PreviewConsentMapper {
    fun mapConsents(previewConsents: List<DepositPreviewConsent>) : List<Consent> {
        return previewConsents.map { consent ->
            with(consent) {
                Consent(consentKey, messageKey, checked)
            }
        }
    }
}
