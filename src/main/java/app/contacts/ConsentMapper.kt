package app.contacts

import app.form.CheckBoxField
import com.fenretia.wallet.p2p.data.network.model.ConsentResponse
import consentparams.Consent

class ConsentMapper {

    /**
     * One Consent per response, in input order; consentKey goes both to the Consent key and to the
     * CheckBoxField.
     */
    fun toConsentItems(consents: List<ConsentResponse>): List<Consent> =
        consents.map { consentResponse ->
            Consent(
                key = consentResponse.consentKey,
                messageKey = consentResponse.messageKey,
                field = CheckBoxField(
                    null,
                    consentResponse.checked,
                    consentResponse.consentKey,
                    consentResponse.message,
                    consentResponse.isMandatory,
                )
            )
        }
}
