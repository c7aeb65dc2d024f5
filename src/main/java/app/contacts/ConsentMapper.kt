/*
 * Turns each consent response into a Consent that carries its keys and a checkbox field, keeping
 * the list's order and size.
 */
package app.contacts

import app.form.CheckBoxField
import com.fenretia.wallet.p2p.data.network.model.ConsentResponse
import app.withdraw.Consent

class ConsentMapper {

    fun toConsentItems(consents: List<ConsentResponse>): List<Consent> =
        consents.map { consentResponse ->
            Consent(
                consentKey = consentResponse.consentKey,
                messageKey = consentResponse.messageKey,
                dynamicField = CheckBoxField(
                    null,
                    consentResponse.checked,
                    consentResponse.consentKey,
                    consentResponse.message,
                    consentResponse.isMandatory,
                )
            )
        }
}
