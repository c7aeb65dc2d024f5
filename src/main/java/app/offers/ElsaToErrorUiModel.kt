/*
 * Groups title, description, drawable resource id and button text; none nullable.
 */
package app.offers

import androidx.annotation.DrawableRes

data class ElsaToErrorUiModel(
    val title: String,
    val description: String,
    @DrawableRes val icon: Int,
    val buttonText: String,
)
