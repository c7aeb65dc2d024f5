/*
 * Describes one analytics card: display text, icon, an action, and theme attributes for the icon
 * tint and background.
 */
package app.analytics5

import androidx.annotation.AttrRes
import app.cashflow.AnalyticsAction

data class CardUiModel(
        val amount: String,
        val key: String,
        val action: AnalyticsAction,
        val title: String,
        val subtitle: String,
        val icon: Int,
        @AttrRes val iconTint: Int,
        @AttrRes val backgroundIconColor: Int,
        val useStatusImage: Boolean
)
