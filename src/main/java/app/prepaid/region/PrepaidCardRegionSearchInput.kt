package app.prepaid.region

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents input data for search activity.
 */
@Parcelize
data class PrepaidCardRegionSearchInput(
    val regions: List<String>
) : Parcelable
