/*
 * Request inputs with four fields; copy() shares the same Calendar instance rather than cloning
 * it.
 */
package app.sytavan

import java.util.Calendar

data class RentaNexParameters(

    val currentDate: Calendar,

    val language: String,

    val countryId: String,

    val location: String
)
