/*
 * Maps a rollout response to RentaNexRollout: a null response stays null, and a missing source or
 * location becomes an empty string.
 */
package rentanex.mapper

import app.sytavan.RentaNexRollout
import com.fenretia.wallet.rentanex.data.network.model.RentaNexRolloutResponse

class AnalyticsRolloutMapper {

    fun map(response: RentaNexRolloutResponse?): RentaNexRollout? = response?.let {
        RentaNexRollout(source = it.source ?: "", location = it.location ?: "")
    }
}
