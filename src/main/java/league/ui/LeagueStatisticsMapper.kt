/*
 * Converts league statistic groups into UI models and keeps both the group order and the order of
 * entries within each group.
 */
package league.ui

import app.league.model.LeagueInfoStat
import app.league.model.LeagueInfoStatContent
import app.lorrilio.ContentUiModel
import app.lorrilio.StatisticUiModel

class LeagueStatisticsMapper {

    /**
     * Copies the name unchanged and moves the stat's value into the UI model's content field.
     */
    private fun mapStatistic(content: LeagueInfoStatContent): ContentUiModel {
        return ContentUiModel(name = content.name, content = content.value)
    }

    /**
     * Each group keeps its title, and each of its entries is mapped one by one; an empty input
     * gives an empty list.
     */
    fun mapStatistics(statisticData: List<LeagueInfoStat>): List<StatisticUiModel> {
        return statisticData.map { statistic ->
            StatisticUiModel(
                title = statistic.title,
                contentUiModels = statistic.content.map(::mapStatistic)
            )
        }
    }
}
