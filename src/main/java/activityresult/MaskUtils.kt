/*
 * Builds short display tails of account and card numbers.
 */
package activityresult

import java.util.regex.Pattern

fun getMaskedAccountSuffix(accountNumber: String): String {
    // Matches the first run of one repeated letter, in any case; every copy of that run becomes
    // "***" and the last six characters are kept, so "XX12345678" gives "345678".
    val pattern = Pattern.compile("(([a-z])\\2*)", Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(accountNumber)
    return if (matcher.find()) {
        val firstPart = matcher.group(1) ?: ""
        val no_alpha = accountNumber.replace(firstPart, "***")
        return if (no_alpha.length >= 6) {
            no_alpha.substring(no_alpha.length - 6)
        } else {
            ""
        }
    } else {
        ""
    }
}

fun getCardLastFour(cardNumber: String): String =
    if (cardNumber.length >= 4) {
        " *${cardNumber.substring(cardNumber.length - 4)}"
    } else {
        ""
    }
