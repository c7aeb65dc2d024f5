/*
 * Assembles details-screen analytics from three injected mappers, each handed its own section of
 * the response. For a null response the click event holds empty strings, while experiment and
 * rollout both come back null because those two mappers return null for null input.
 */
package rentanex.mapper

import app.sytavan.RentaNexDetailsAnalytics
import com.fenretia.wallet.rentanex.data.network.model.RentaNexDetailsAnalyticsResponse

class DetailsAnalyticsMapper(
    private val clickActionButtonEventMapper: ClickActionButtonEventMapper,
    private val experimentMapper: DetailsExperimentMapper,
    private val rolloutMapper: RolloutMapper
) {

    fun map(response: RentaNexDetailsAnalyticsResponse?): RentaNexDetailsAnalytics {
        return RentaNexDetailsAnalytics(
            clickActionButtonEvent = clickActionButtonEventMapper.map(response?.clickActionButtonEvent),
            experiment = experimentMapper.map(response?.experiment),
            rollout = rolloutMapper.map(response?.rollout)
        )
    }
}
