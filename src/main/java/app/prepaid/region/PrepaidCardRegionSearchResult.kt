package app.prepaid.region

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents output data for search activity.
 */
@Parcelize
data class PrepaidCardRegionSearchResult(
    val regionName: String
) : Parcelable
