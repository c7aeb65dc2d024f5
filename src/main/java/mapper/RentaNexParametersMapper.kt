/*
 * Three map overloads, chosen by parameter type, copy the language and country id into each
 * request. The list and details requests also carry the current date as text, and the list request
 * adds the location.
 */
package mapper

import app.sytavan.RentaNexClaimGiftParameters
import app.sytavan.RentaNexDetailsParameters
import app.sytavan.RentaNexParameters
import com.fenretia.wallet.rentanex.data.network.model.PromoClaimGiftRequest
import com.fenretia.wallet.rentanex.data.network.model.RentaNexItemDetailsRequest
import com.fenretia.wallet.rentanex.data.network.model.RentaNexRequest
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Maps the promo calendar's parameter sets to their request bodies; dates in the same format as
 * the prize draw registration's.
 */
class RentaNexParametersMapper {

    /**
     * Formats the time as milliseconds followed by a literal 000000, giving nine fraction digits,
     * then the offset from XXX (Z at zero offset), in the formatter's default time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000000'XXX", Locale.ENGLISH)

    fun map(parameters: RentaNexParameters): RentaNexRequest = RentaNexRequest(
        currentDate = dateFormat.format(parameters.currentDate.time),
        language = parameters.language,
        countryId = parameters.countryId,
        location = parameters.location
    )

    fun map(parameters: RentaNexDetailsParameters): RentaNexItemDetailsRequest = RentaNexItemDetailsRequest(
        language = parameters.language,
        countryId = parameters.countryId,
        currentDate = dateFormat.format(parameters.currentDate.time)
    )

    fun map(parameters: RentaNexClaimGiftParameters): PromoClaimGiftRequest =
        PromoClaimGiftRequest(language = parameters.language, countryId = parameters.countryId)
}
