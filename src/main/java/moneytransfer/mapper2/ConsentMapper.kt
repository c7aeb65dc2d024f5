/*
 * Copies a ConsentResponse into a ConsentUiModel field by field. The response's checked flag
 * becomes isChecked.
 */
package moneytransfer.mapper2

import app.p2p.model.ConsentUiModel
import com.fenretia.wallet.moneytransfer.data.network.model.ConsentResponse

class ConsentMapper() {

    fun toConsent(consent: ConsentResponse) = ConsentUiModel(
        consentKey = consent.consentKey,
        messageKey = consent.messageKey,
        message = consent.message,
        isMandatory = consent.isMandatory,
        isChecked = consent.checked
    )
}
