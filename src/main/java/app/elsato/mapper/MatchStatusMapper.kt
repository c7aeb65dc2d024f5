/*
 * Builds a MatchStatus. An unmatched or null time status becomes UNKNOWN, a null top becomes
 * empty, and bottom is copied as is.
 */
package app.elsato.mapper

import app.betting.MatchStatus
import app.betting.TimeStatus
import com.fenretia.wallet.elsato.data.network.model.common.MatchStatusResponse

class MatchStatusMapper {

	fun map(response: MatchStatusResponse): MatchStatus {
		return MatchStatus(
				timeStatus = runCatching {
					TimeStatus.valueOf(response.timeStatus ?: "")
				}.getOrDefault(TimeStatus.UNKNOWN),
				top = response.top.orEmpty(),
				bottom = response.bottom
		)
	}
}
