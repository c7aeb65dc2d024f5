/*
 * Reads reward fields from a string-keyed map and formats them. Amount keys become currency
 * strings, count and percentage keys become plain decimals, and URL keys pass through unchanged.
 * Each getter returns null when its key is absent, and the numeric ones also return null when the
 * value does not parse as a decimal.
 */
package dravavex

import activityresult.CurrencyFormatter
import java.math.BigDecimal

fun Map<String, String>.getAmount(currencyId: String) = formatAmount("amount", currencyId)

/**
 * The BigDecimal constructor throws on a null or malformed value, and runCatching turns both into
 * null; "12.50" parses, while "abc" or a missing key gives null.
 */
private fun Map<String, String>.parseDecimal(key: String): BigDecimal? =
    runCatching { BigDecimal(this[key]) }.getOrNull()

fun Map<String, String>.getDepositAmount(currencyId: String) = formatAmount("depositAmount", currencyId)

/**
 * Formats a number without a currency, for counts and percentages.
 */
private fun Map<String, String>.formatNumber(key: String): String? {
    val decimal = parseDecimal(key) ?: return null
    return CurrencyFormatter.formatDecimal(decimal)
}

/**
 * Every currency getter delegates here with its own key and the caller's currency id.
 */
private fun Map<String, String>.formatAmount(amountKey: String, currencyId: String): String? {
    val decimal = parseDecimal(amountKey) ?: return null
    return CurrencyFormatter.formatCurrency(decimal, currencyId)
}

fun Map<String, String>.getMastercardTransactionAmount(currencyId: String) =
    formatAmount("mastercardTransactionAmount", currencyId)

fun Map<String, String>.getMaxRewardAmount(currencyId: String) = formatAmount("maxRewardAmount", currencyId)

fun Map<String, String>.getNumberOfFriends() = formatNumber("numberOfFriends")

fun Map<String, String>.getPercentReductionAmount() = formatNumber("percentReductionAmount")

/**
 * URL getters return the stored string as is, without parsing or formatting.
 */
fun Map<String, String>.getRedirectUrl() = this["redirectUrl"]

fun Map<String, String>.getShortTermsAndConditionsUrl() = this["shortTermsAndConditionsUrl"]

fun Map<String, String>.getSingleRewardAmount(currencyId: String) = formatAmount("singleRewardAmount", currencyId)

fun Map<String, String>.getTermsAndConditionsUrl() = this["termsAndConditionsUrl"]

fun Map<String, String>.getTransferFromTransactionAmount(currencyId: String) =
    formatAmount("transferFromTransactionAmount", currencyId)

fun Map<String, String>.getTransferToTransactionAmount(currencyId: String) =
    formatAmount("transferToTransactionAmount", currencyId)

fun Map<String, String>.getVisaTransactionAmount(currencyId: String) =
    formatAmount("visaTransactionAmount", currencyId)
