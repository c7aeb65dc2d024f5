/*
 * Joins the non-blank address parts, each followed by its own separator, in a fixed order that
 * ends with the postal code.
 */
package app.prepaid.mapper

import app.prepaidcard.PrepaidCardDeliveryAddress

fun PrepaidCardDeliveryAddress.formatAddress(separator: String = "\n"): String {
    val addressBuilder = StringBuilder().apply {
        append(appendIfPresent(streetName, " "))
        append(appendIfPresent(streetNumber, ", "))
        append(appendIfPresent(floor, ", "))
        append(appendIfPresent(apartment, ", "))
        append(appendIfPresent(neighborhood, separator))
        append(appendIfPresent(lineOne, separator))
        append(appendIfPresent(lineTwo, separator))
        // City takes a comma only when a country name follows; e.g. "Main", "5", "Lima", no
        // country and postal "123" give "Main 5, Lima\n123".
        append(appendIfPresent(city, if (countryName == null) separator else ", "))
        append(appendIfPresent(region, ", "))
        append(appendIfPresent(countryName, if (countrySubdivision == null) separator else ", "))
        append(appendIfPresent(countrySubdivision, separator))
        append(postalCode)
    }
    return addressBuilder.toString()
}

private fun appendIfPresent(value: String?, separator: String): String {
    // A blank or null part adds nothing, not even its separator.
    return if (value.isNullOrBlank()) "" else "$value$separator"
}
