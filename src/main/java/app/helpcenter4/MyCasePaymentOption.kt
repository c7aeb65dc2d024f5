/*
 * Pairs a payment option name with its threshold date string.
 */
package app.helpcenter4

data class MyCasePaymentOption(val optionName: String, val thresholdDate: String)
