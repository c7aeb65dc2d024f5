/*
 * Display data for a limit card: title, drawable resource and limit text.
 */
package deposit.disclaimer

import androidx.annotation.DrawableRes

data class IncreaseLimitCardUiModel(
    val title: String,
    @DrawableRes val drawableId: Int,
    val limit: String
)
