/*
 * Holds a banner's title, subtitle, action text, image URL and a drawable resource id.
 */
package dorveno.ui

import androidx.annotation.DrawableRes

data class DorveNoBannerUiModel(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val actionText: String,
    @DrawableRes
    val defaultImage: Int
)
