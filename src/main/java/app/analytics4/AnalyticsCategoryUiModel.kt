/*
 * Display data for one analytics category row: drawable icon, theme color attribute, texts, and
 * whether it is expanded.
 */
package app.analytics4

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

data class AnalyticsCategoryUiModel(
    val id: String,
    @DrawableRes val icon: Int,
    @AttrRes val iconColor: Int,
    val title: String,
    val description: String,
    val isExpanded: Boolean = false
)
