/*
 * Maps a nullable click-event response to MerchantClickEvent.
 */
package merchant.analytics

import com.fenretia.wallet.merchants.network.model.MerchantClickEventResponse
import merchant.MerchantClickEvent

class MerchantClickEventResponseMapper {

    /**
     * A null response or action becomes an empty action string.
     */
    fun map(response: MerchantClickEventResponse?) = MerchantClickEvent(
        action = response?.action ?: ""
    )
}
