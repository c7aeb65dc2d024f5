/*
 * Maps a nullable redirect click-event response to MerchantRedirectClickEvent, in the same way as
 * the plain click-event mapper.
 */
package merchant.analytics

import com.fenretia.wallet.merchants.network.model.MerchantRedirectClickEventResponse
import merchant.MerchantRedirectClickEvent

class MerchantRedirectClickEventResponseMapper {

    /**
     * A missing response or action yields an empty action string.
     */
    fun map(response: MerchantRedirectClickEventResponse?) = MerchantRedirectClickEvent(
        action = response?.action ?: ""
    )
}
