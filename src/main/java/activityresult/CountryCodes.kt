/*
 * Sorts three-letter country ids into a CountryRegion. Each check ignores case. The lists are
 * tested in a fixed order: US territories first, then exact CAN and GBR matches, then a European
 * list. The Java-facing CountryCodes object forwards to the top-level functions.
 */
package activityresult

private val usTerritoryCodes = listOf("UNI", "GUM", "MNP", "PUE", "US_", "AME")

private val eaaCodes = listOf(
    "AUT", "BGM", "BUL", "CRO", "CYP", "CZE", "DEN", "EST", "FIN", "FRA",
    "GER", "GRC", "HUN", "IRE", "ITA", "LAT", "LIT", "LUX", "MLT", "NED",
    "POL", "POR", "ROM", "SLO", "SLV", "SPA", "SWE", "ICE", "LIE", "NWY"
)

private val euCodes = listOf(
    "AUT", "BEL", "BGR", "HRV", "CYP", "CZE", "DNK", "EST", "FIN",
    "FRA", "DEU", "GRC", "HUN", "IRL", "ITA", "LVA", "LTU", "LUX",
    "MLT", "NLD", "POL", "POR", "ROU", "SVK", "SVN", "ESP", "SWE",
    "ISL", "LIE", "NOR"
)

/**
 * A null id falls through every check to OTHER. For example, "gbr" misses the US list and CAN,
 * then matches GBR and returns UK.
 */
fun regionOf(countryCodeId: String?): CountryRegion {
    return when {
        isUsTerritory(countryCodeId) -> CountryRegion.USA
        countryCodeId?.equals("CAN", ignoreCase = true) == true -> CountryRegion.CANADA
        countryCodeId?.equals("GBR", ignoreCase = true) == true -> CountryRegion.UK
        isEaaCountry(countryCodeId) -> CountryRegion.EAA
        else -> CountryRegion.OTHER
    }
}

/**
 * Uses the same order as regionOf, but the European step tests euCodes instead of eaaCodes. So
 * "GER", which only eaaCodes holds, returns OTHER here.
 */
fun regionFor(countryId: String): CountryRegion {
    return when {
        isUsTerritory(countryId) -> CountryRegion.USA
        countryId.equals("CAN", ignoreCase = true) -> CountryRegion.CANADA
        countryId.equals("GBR", ignoreCase = true) -> CountryRegion.UK
        isEuCountry(countryId) -> CountryRegion.EAA
        else -> CountryRegion.OTHER
    }
}

fun isBrazil(countryCode: String?): Boolean =
    countryCode?.equals("BRA", ignoreCase = true) == true

fun isEuCountry(countryId: String): Boolean =
    euCodes.contains(countryId.uppercase())

/**
 * A null code makes uppercase() yield null, which the list never contains, so the result is false.
 */
fun isEaaCountry(countryCode: String?): Boolean =
    eaaCodes.contains(countryCode?.uppercase())

fun isSingapore(countryCode: String?): Boolean =
    countryCode?.equals("SIN", ignoreCase = true) == true

fun isUk(countryCode: String?): Boolean =
    countryCode?.equals("GBR", ignoreCase = true) == true

fun isUsTerritory(countryCode: String?): Boolean =
    usTerritoryCodes.contains(countryCode?.uppercase())

/**
 * The checks above under the name most callers import; the argument is the customer's country id
 * (SessionStorage.phoneNumber holds the primary address countryId).
 */
object CountryCodes {

    // @JvmStatic lets Java call these as static methods on CountryCodes. Each one just delegates
    // to the top-level function of the same name.
    @JvmStatic
    fun isUsTerritory(phoneNumber: String?): Boolean = activityresult.isUsTerritory(phoneNumber)

    @JvmStatic
    fun regionOf(countryCodeId: String?): CountryRegion = activityresult.regionOf(countryCodeId)
}
