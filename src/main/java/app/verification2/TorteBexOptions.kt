/*
 * Resource ids for an option's title, description and drawable.
 */
package app.verification2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TorteBexOptions(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @DrawableRes val drawableRes: Int
)
