/*
 * Status values a RateAlert can carry: created, triggered or unknown.
 */
package zennonex

enum class RateAlertStatus { CREATED, TRIGGERED, UNKNOWN }
