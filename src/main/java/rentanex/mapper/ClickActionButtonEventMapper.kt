/*
 * Maps the details action-button click event, defaulting a null response or any null field to an
 * empty string, so the event always carries three non-null strings.
 */
package rentanex.mapper

import app.sytavan.RentaNexDetailsClickActionButtonEvent
import com.fenretia.wallet.rentanex.data.network.model.RentaNexDetailsClickActionButtonEventResponse

class ClickActionButtonEventMapper {
    fun map(
        response: RentaNexDetailsClickActionButtonEventResponse?
    ): RentaNexDetailsClickActionButtonEvent {
        return RentaNexDetailsClickActionButtonEvent(
            action = response?.action ?: "",
            actionDtlType = response?.actionDtlType ?: "",
            actionDtlSubType = response?.actionDtlSubType ?: ""
        )
    }

}
