/*
 * Maps a details rollout response to source and location strings with empty defaults, or returns
 * null when the response itself is null.
 */
package rentanex.mapper

import app.sytavan.RentaNexDetailsRollout
import com.fenretia.wallet.rentanex.data.network.model.RentaNexDetailsRolloutResponse

class RolloutMapper() {

    fun map(response: RentaNexDetailsRolloutResponse?): RentaNexDetailsRollout? {
        return response?.let {
            return RentaNexDetailsRollout(
                source = it.source ?: "",
                location = it.location ?: "",
            )
        }
    }
}
