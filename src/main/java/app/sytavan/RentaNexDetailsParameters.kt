/*
 * Request inputs: a Calendar date, a language and a country id.
 */
package app.sytavan

import java.util.Calendar

data class RentaNexDetailsParameters(
    val currentDate: Calendar,
    val language: String,
    val countryId: String,
)
