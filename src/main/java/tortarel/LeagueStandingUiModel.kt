package tortarel

import com.fenretia.wallet.components.tablestandings.TableStandingsItem

/**
 * One standings table: an optional round name shown as its header (empty hides it) and the
 * header and team rows of the table.
 */
data class LeagueStandingUiModel(
    val roundName: String,
    val standingItems: List<TableStandingsItem>
)
