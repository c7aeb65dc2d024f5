/*
 * Flattens grouped league info stats into one list of display items: each group becomes a Header
 * followed by its name/value Items, with Dividers only between groups.
 */
package gallanix.mapper

import app.league.model.LeagueInfoStat
import app.league.model.LeagueInfoStatContent
import app.gallanix.GallaNixItem

class TeamInfoStatsUiModelMapper {

    private fun mapStatEntries(contents: List<LeagueInfoStatContent>): List<GallaNixItem.Item> {
        return ArrayList<GallaNixItem.Item>(contents.size).apply {
            for (content in contents) {
                val item = GallaNixItem.Item(content.name, content.value)
                add(item)
            }
        }
    }

    fun mapInfoStats(infoStats: List<LeagueInfoStat>): List<GallaNixItem> {
        val items: MutableList<GallaNixItem> = ArrayList()

        infoStats.forEachIndexed { index, leagueInfoStat ->
            items += GallaNixItem.Header(
                title = leagueInfoStat.title
            )
            items += mapStatEntries(leagueInfoStat.content)
            // No Divider follows the last group: two groups of 2 and 1 entries give Header, Item,
            // Item, Divider, Header, Item; empty input gives an empty list.
            if (infoStats.lastIndex != index)
                items += GallaNixItem.Divider

        }
        return items
    }
}
