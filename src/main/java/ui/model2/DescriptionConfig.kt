/*
 * Parcelable description string resource, its clickable-part resource and an optional, nullable
 * URL.
 */
package ui.model2

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class DescriptionConfig(
    @StringRes val descriptionRes: Int,
    @StringRes val clickablePartRes: Int,
    val addressUrl: String?
) : Parcelable
