/*
 * Maps an experiment response to the domain model, or to null when the response is absent,
 * defaulting its string fields to empty.
 */
package rentanex.mapper

import app.sytavan.RentaNexExperiment
import app.sytavan.PromoExperimentGroup
import com.fenretia.wallet.rentanex.data.network.model.RentaNexExperimentResponse

class ExperimentMapper() {
    fun map(
        response: RentaNexExperimentResponse?
    ): RentaNexExperiment? {
        return response?.let {
            return RentaNexExperiment(
                experimentId = it.experimentId ?: "",
                location = it.location ?: "",
                experimentName = it.experimentName ?: "",
                targetGroup = it.targetGroup?.uppercase()?.let { group ->
                    try {
                        // targetGroup is uppercased first so that a lowercase value still matches
                        // its constant; a null group, or one with no matching constant, falls back
                        // to UNKNOWN.
                        enumValueOf<PromoExperimentGroup>(group)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: PromoExperimentGroup.UNKNOWN
            )
        }
    }

}
