/*
 * Models standings-table entries as one sealed type, a header of column titles and a team row, so
 * one list can hold both.
 */
package com.fenretia.wallet.components.tablestandings

import ui.jersey.JerseyUiModel
import app.standings.view.StatusHolder

sealed class TableStandingsItem {
    /**
     * Stats arrive as ready-made Strings, so any number formatting happens before a Row is built.
     */
    data class Row(
        val id: String,
        val highlight: StatusHolder?,
        val position: String,
        val jersey: JerseyUiModel,
        val name: String,
        val wins: String,
        val draws: String,
        val losses: String,
        val points: String
    ) : TableStandingsItem()

    data class Header(
        val position: String,
        val name: String,
        val wins: String,
        val draws: String,
        val losses: String,
        val points: String
    ) : TableStandingsItem()
}
