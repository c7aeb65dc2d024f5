/*
 * Defines the two creation tabs, each with a string id, a pager position and a title resource. It
 * finds an entry by position or by id, and both lookups throw NoSuchElementException when nothing
 * matches.
 */
package com.fenretia.wallet.ralvilor.ui.create.model

import androidx.annotation.StringRes
import app.ralvilor.RalviLorStrings

enum class RateAlertTabItem(val id: String, val position: Int, @StringRes val title: Int) {
    TARGET_RATE(id = "target_rate", position = 0, title = RalviLorStrings.targetRateTitle),
    DAILY_RATE(id = "daily_rate", position = 1, title = RalviLorStrings.dailyRateTitle);

    companion object {
        fun findByPosition(position: Int) =
            entries.first { it.position == position }

        fun positionOf(id: String) =
            entries.first { it.id == id }.position
    }

}
