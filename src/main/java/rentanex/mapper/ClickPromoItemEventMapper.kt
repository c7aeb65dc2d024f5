/*
 * Maps the promo-item click event's three analytics strings, substituting an empty string for a
 * null response or for any null field.
 */
package rentanex.mapper

import app.sytavan.RentaNexClickPromoItemEvent
import com.fenretia.wallet.rentanex.data.network.model.RentaNexClickPromoItemEventResponse

class ClickPromoItemEventMapper {

    fun map(response: RentaNexClickPromoItemEventResponse?): RentaNexClickPromoItemEvent {
        return RentaNexClickPromoItemEvent(
            action = response?.action ?: "",
            actionDtlType = response?.actionDtlType ?: "",
            actionDtlSubType = response?.actionDtlSubType ?: ""
        )
    }
}
