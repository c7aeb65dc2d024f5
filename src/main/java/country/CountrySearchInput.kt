/*
 * Parcelable input for a country search; the countries list is optional and defaults to null.
 */
package country

import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.Country
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountrySearchInput(
    val countries: List<Country>? = null,
) : Parcelable
