/*
 * Parcelable wrapper for one ISO code, so it can be passed in a Bundle or Intent.
 */
package country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryIsoSearchResult(
    val isoCode: String,
) : Parcelable
