/*
 * Outcome of a country ISO pick: success with the ISO string, canceled, or error.
 */
package country

sealed class CountryIsoResult {
    data class Success(
        val isoCountry: String,
    ) : CountryIsoResult()

    data object Canceled : CountryIsoResult()
    data object Error : CountryIsoResult()
}
