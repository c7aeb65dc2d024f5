/*
 * Maps a registration response to PrizeDrawRegistration, using an empty message when the response
 * has none.
 */
package rentanex.mapper2

import app.sytavan.PrizeDrawRegistration
import com.fenretia.wallet.rentanex.data.network.model.PrizeDrawRegistrationResponse

class PrizeDrawRegistrationMapper {
	fun toPrizeDrawRegistration(response: PrizeDrawRegistrationResponse) = PrizeDrawRegistration(message = response.message ?: "")
}
