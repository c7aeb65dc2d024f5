/*
 * Builds a consent UI model by passing the six fields of a deposit preview consent, positionally
 * and unchanged, to its constructor.
 */
package deposit.ui.preview

import deposit.preview.DepositPreviewConsentUiModel
import deposit6.DepositPreviewConsent

class ConsentUiMapper {

    fun map(consent: DepositPreviewConsent): DepositPreviewConsentUiModel {
        return DepositPreviewConsentUiModel(
            consent.consentKey,
            consent.message,
            consent.hyperlinkText,
            consent.hyperlinkURL,
            consent.isMandatory,
            consent.checked
        )
    }
}
