/*
 * Holds only language and country id, without the date and location that RentaNexParameters
 * carries.
 */
package app.sytavan

data class RentaNexClaimGiftParameters(
    val language: String,
    val countryId: String
)
