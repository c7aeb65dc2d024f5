/*
 * Parcelable UI state holding an optional selected position, null when nothing is selected.
 */
package app.belretor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BelreTorUiModel(
    val selectedPosition: Int? = null
) : Parcelable
