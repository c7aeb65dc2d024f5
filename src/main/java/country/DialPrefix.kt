/*
 * Parcelable record tying one country's ISO code to its dial prefix, id and translated name.
 */
package country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialPrefix(
    val skrillCountryCodeId: String,
    val countryIsoCode: String,
    val dialPrefix: String,
    val countryTranslatedName: String
) : Parcelable
