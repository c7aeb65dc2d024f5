/*
 * Carries the display values for one crypto coin row, including chart points and a line colour;
 * defaults of -1 and empty strings let callers fill in only the fields they have.
 */
package app.crypto.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.chart.model2.FastChartEntry

data class CryptoCoinUiModel(
    @DrawableRes val imageResId: Int = -1,
    val title: String = "",
    val subtitle: String = "",
    val baseCurrencyId: String = "",
    val chartData: List<FastChartEntry> = listOf(),
    @ColorInt val chartLineColor: Int = -1,
    val valueChange: String = "",
    val isDailyChangePositive: Boolean = false,
    val value: String = "",
    val isChangeVisible: Boolean = false,
    val isExploreCryptoItem: Boolean = false,
)
