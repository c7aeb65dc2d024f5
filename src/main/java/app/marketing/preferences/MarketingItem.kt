/*
 * Describes one marketing-preference row: string resources for title and description, a key,
 * optional link text, URL and icon, and a mutable checked state.
 */
package app.marketing.preferences

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MarketingItem(
    @StringRes val title: Int,
    @StringRes val description: Int,
    var isChecked: Boolean,
    val key: String,
    val clickableText: Int? = null,
    val urlForClickableText: String? = null,
    @DrawableRes val iconResId: Int? = null,
    val descriptionVisible: Boolean = true,
    val shouldAttachClickListener: Boolean = false
)
