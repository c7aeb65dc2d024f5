package balance.ui

import androidx.annotation.DrawableRes

/**
 * Holds balance text ready for display, with its decimal separator, currency name and the drawable
 * resource id of the currency icon.
 */
data class BalanceViewUiModel(
    val id: String,
    val text: CharSequence,
    val decimalSeparator: String,
    val currencyName: String,
    @DrawableRes val currencyIcon: Int
)
