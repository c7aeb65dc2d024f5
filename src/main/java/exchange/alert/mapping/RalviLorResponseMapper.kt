/*
 * Splits the alerts response into target-rate and daily-rate lists, mapping each element with the
 * injected RateAlertMapper.
 */
package exchange.alert.mapping

import com.fenretia.wallet.exchange.data.network.model.ExchangeGetRalviLorResponse
import zennonex.AllRalviLor

class RalviLorResponseMapper(
    private val rateAlertMapper: RateAlertMapper,
) {
    fun map(response: ExchangeGetRalviLorResponse): AllRalviLor {
        // Each list keeps the order and size of its response list.
        return AllRalviLor(
            targetRates = response.targetRates.map { rateAlertMapper.map(it) },
            dailyRates = response.dailyRates.map { rateAlertMapper.map(it) },
        )
    }
}
