package app.sytavan

import java.util.Calendar

/**
 * Like RentaNexParameters but without location; currentDate is a mutable Calendar.
 */
data class PrizeDrawRegistrationParameters(
    val currentDate: Calendar,
    val language: String,
    val countryId: String
)
