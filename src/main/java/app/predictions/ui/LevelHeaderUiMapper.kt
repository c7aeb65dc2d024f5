/*
 * Maps the user's voting statistics to a level header: tier name as the tag, guess score as
 * progress, vote guess text as info, and correct and total votes as the requirement texts. Null
 * statistics give a null header.
 */
package app.predictions.ui

import app.betting.VotesStatistics
import app.levels3.LevelHeaderIconConfiguration
import com.fenretia.wallet.components.snowflakes.LevelHeaderConfiguration
import com.fenretia.wallet.gui.components.R

@Suppress("MagicNumber")
class LevelHeaderUiMapper {

    /**
     * The badge takes the statistics image URL, and defaultIcon is always the level 1 drawable,
     * whatever the tier.
     */
    private fun toLevelBadge(votesStatistics: VotesStatistics): LevelHeaderIconConfiguration {
        return LevelHeaderIconConfiguration(
            imageUrl = votesStatistics.imgUrl,
            defaultIcon = R.drawable.ic_il_level_1
        )
    }

    fun toLevelHeaderConfiguration(
        votesStatistics: VotesStatistics?,
    ): LevelHeaderConfiguration? {
        return votesStatistics?.let { stats ->
            LevelHeaderConfiguration(
                levelHeaderIconConfiguration = toLevelBadge(stats),
                tagText = stats.tierName,
                progress = stats.details.guessScore,
                infoText = stats.voteGuessText,
                requirementsPassedText = stats.details.correctVotes,
                requirementsLeftText = stats.details.totalVotes,
            )
        }
    }
}
