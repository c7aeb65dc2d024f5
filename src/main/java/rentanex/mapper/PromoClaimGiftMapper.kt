/*
 * Maps a claim-gift response, which must be non-null, keeping its message or using an empty string
 * when the message is absent.
 */
package rentanex.mapper

import app.sytavan.PromoClaimGift
import com.fenretia.wallet.rentanex.data.network.model.PromoClaimGiftResponse

class PromoClaimGiftMapper {

    fun map(response: PromoClaimGiftResponse): PromoClaimGift {
        return PromoClaimGift(
            message = response.message ?: ""
        )
    }
}
