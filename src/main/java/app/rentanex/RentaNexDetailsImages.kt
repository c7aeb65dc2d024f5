/*
 * Groups a RentaNexDetailsIcon with a background drawable resource id.
 */
package app.rentanex

import androidx.annotation.DrawableRes

data class RentaNexDetailsImages(
    val icon: RentaNexDetailsIcon,
    @DrawableRes val background: Int
)
