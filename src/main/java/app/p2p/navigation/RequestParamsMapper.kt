package app.p2p.navigation

import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient2
import com.fenretia.wallet.p2p.api.model.Name
import sendmoney.SendMoneyParams

/**
 * Maps [SendMoneyParams] to the internal P2P [Recipient2] model.
 *
 * Used when the P2P feature needs to construct a Recipient2 for sub-navigation
 * calls (send/request flows) from the host-provided SendMoneyParams.
 */
internal class RequestParamsMapper {

    /**
     * Copies fields one-to-one with no validation here. The names pass through Name.newInstance
     * and the contact value through Contact.
     */
    fun toRecipient(params: SendMoneyParams): Recipient2 {
        return Recipient2(
            contact = Contact(value = params.contactValue),
            name = Name.newInstance(first = params.firstName, last = params.lastName),
            currency = params.currency,
            amount = params.amount,
            transactionPurpose = params.transactionPurpose,
        )
    }

}
