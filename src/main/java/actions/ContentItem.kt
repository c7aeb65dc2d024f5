/*
 * Models content-list entries as a closed set: a titled Header, or an Item carrying an id, texts,
 * an image URL, a drawable resource and a badge position.
 */
package actions

import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.imageview.StatusImageView

sealed interface ContentItem {
    data class Header(
        val title: String
    ) : ContentItem

    data class Item(
        val id: String,
        val imageUrl: String,
        val title: String,
        val description: String,
        @DrawableRes
        val defaultImage: Int,
        val badgeLocation: StatusImageView.BadgeLocation
    ) : ContentItem
}
