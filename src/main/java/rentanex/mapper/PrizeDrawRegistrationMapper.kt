/*
 * Turns registration parameters into the request, formatting currentDate as text.
 */
package rentanex.mapper

import app.sytavan.PrizeDrawRegistrationParameters
import com.fenretia.wallet.rentanex.data.network.model.PrizeDrawRegistrationRequest
import java.text.SimpleDateFormat
import java.util.Locale

class PrizeDrawRegistrationMapper {

    /**
     * The milliseconds are followed by six literal zeros, giving nine fractional digits, and XXX
     * appends the offset, such as +01:00, or Z for zero offset; with no zone set, the JVM default
     * time zone is used.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000000'XXX", Locale.ENGLISH)

    fun map(parameters: PrizeDrawRegistrationParameters): PrizeDrawRegistrationRequest {
        return PrizeDrawRegistrationRequest(
            currentDate = dateFormat.format(parameters.currentDate.time),
            language = parameters.language,
            countryId = parameters.countryId
        )
    }
}
