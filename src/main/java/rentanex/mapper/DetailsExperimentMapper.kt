/*
 * Maps a details experiment response, returning null when the response is null; otherwise it
 * renames experimentId and experimentName to id and name, with empty strings for any null field.
 */
package rentanex.mapper

import app.sytavan.RentaNexDetailsExperiment
import com.fenretia.wallet.rentanex.data.network.model.RentaNexDetailsExperimentResponse

class DetailsExperimentMapper {
    fun map(
        response: RentaNexDetailsExperimentResponse?
    ): RentaNexDetailsExperiment? {
        return response?.let {
            return RentaNexDetailsExperiment(
                location = it.location ?: "",
                id = it.experimentId ?: "",
                name = it.experimentName ?: "",
                targetGroup = it.targetGroup ?: ""
            )
        }
    }
}
