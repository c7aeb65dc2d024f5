/*
 * Makes one ConsentRequest for each consent; a null list gives an empty list.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.ConsentRequest
import deposit6.Consent

class ConsentRequestMapper {

    fun toRequests(consents: List<Consent>?) =
        consents?.map { ConsentRequest(it.consentKey, it.messageKey, it.checked) } ?: listOf()

}
