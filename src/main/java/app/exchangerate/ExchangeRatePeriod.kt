/*
 * An exchange rate period is none, current with an end date, or planned with start and end dates.
 */
package app.exchangerate

sealed class ExchangeRatePeriod {

    data object None : ExchangeRatePeriod()

    data class Current(val currencies: String, val endDate: String) : ExchangeRatePeriod()

    data class Planned(
        val currencies: String,
        val endDate: String,
        val startDate: String
    ) : ExchangeRatePeriod()
}
