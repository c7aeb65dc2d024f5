package deposit.mapper2

import deposit6.DepositPreviewConsent
import com.fenretia.wallet.deposit.data.network.model.PreviewConsentResponse

class PreviewConsentsMapper(
) {
    /**
     * A null list gives an empty list. Each consent is copied field by field in the same order,
     * with no defaults applied.
     */
    fun toConsents(consentsListResponse: List<PreviewConsentResponse>?): List<DepositPreviewConsent> {
        return consentsListResponse?.map { previewConsentResponse ->
            DepositPreviewConsent(
                consentKey = previewConsentResponse.consentKey,
                checked = previewConsentResponse.checked,
                messageKey = previewConsentResponse.messageKey,
                message = previewConsentResponse.message,
                hyperlinkText = previewConsentResponse.hyperlinkText,
                hyperlinkURL = previewConsentResponse.hyperlinkURL,
                isMandatory = previewConsentResponse.isMandatory
            )
        } ?: emptyList()
    }
}
