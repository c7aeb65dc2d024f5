/*
 * Frequency options for creating a rate alert: daily or one time.
 */
package zennonex

enum class RateFrequency { DAILY, ONE_TIME }
