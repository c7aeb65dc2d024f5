/*
 * Immutable settings: two drawable resource ids, three display strings and an isKnect flag.
 */
package app.rentanex

import androidx.annotation.DrawableRes

data class RentaNexDetailsAppUpdateConfig(
    @DrawableRes val icon: Int,
    @DrawableRes val background: Int,
    val title: String,
    val description: String,
    val buttonText: String,
    val isKnect: Boolean
)
