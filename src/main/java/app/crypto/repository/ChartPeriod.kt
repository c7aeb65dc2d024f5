/*
 * Chart time spans, each pairing a range code for rate requests with a tracker label.
 */
package app.crypto.repository

enum class ChartPeriod(val range: String, val trackerPeriod: String) {
	HOUR("1H", "hour"),
	DAY("1D", "day"),
	WEEK("1W", "week"),
	MONTH("1M", "month"),
	YEAR("1Y", "year"),
	FIVE_YEARS("5Y", "five_years");
}
