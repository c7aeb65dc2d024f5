/*
 * Converts an optional vote-summary response into VotesStatistics, returning null when the
 * response is null and filling defaults for missing text otherwise.
 */
package app.elsato.mapper

import app.betting.VotesStatistics
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.VotesStatisticsResponseResponseMapper
import com.fenretia.wallet.elsato.data.network.model.jalratra.VoteSummaryResponse

class VoteSummaryResponseMapper(
    private val statisticsDetailsMapper: VotesStatisticsResponseResponseMapper,
    private val imageResponseMapper: ImageMapper,
) {
    fun mapVoteSummary(voteSummaryResponse: VoteSummaryResponse?): VotesStatistics? =
        voteSummaryResponse?.let {
            // The image URL goes through ImageMapper and the details through
            // VotesStatisticsResponseResponseMapper, while tierName and voteGuessText fall back to
            // empty.
            VotesStatistics(
                imgUrl = imageResponseMapper.mapImageUrl(it.imgUrl),
                tierName = it.tierName.orEmpty(),
                voteGuessText = it.voteGuessText.orEmpty(),
                details = statisticsDetailsMapper.toVotesStatistics(it.details),
            )
        }
}
