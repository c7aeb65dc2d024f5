/*
 * Icon data: a url string, a float alpha and a drawable resource id named fallbackImage.
 */
package app.rentanex

import androidx.annotation.DrawableRes

data class RentaNexDetailsIcon(
    val url: String,
    val alpha: Float,
    @DrawableRes val fallbackImage: Int
)
