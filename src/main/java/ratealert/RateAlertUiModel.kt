/*
 * Holds display data for one rate alert row, with drawable resource ids for both currencies.
 */
package ratealert

import androidx.annotation.DrawableRes

data class RateAlertUiModel(
    val id: String,
    @DrawableRes
    val baseCurrencyResId: Int,
    @DrawableRes
    val quoteCurrencyResId: Int,
    val title: String,
    val description: String,
    val isChecked: Boolean,
    val isTargetRate: Boolean,
)
