package deposit.validation2

import java.math.BigInteger
import java.util.Locale
import kotlin.text.MatchResult

object IbanValidator {

    /**
     * Mod-97 check: move the first four characters to the end, turn letters into digits, and
     * accept when the remainder is 1.
     */
    fun isValid(iban: String): Boolean {
        // Only plain spaces are removed; input shorter than four characters is rejected.
        if (iban.replace(" ", "").length < 4) return false
        val newStr =
            iban.replace(" ", "").substring(4) + iban.replace(" ", "").substring(0, 4)
        val newStr2 =
            "[A-Z]".toRegex().replace(newStr.uppercase(Locale.ROOT)) { letterToDigits(it) }
        // Any character that is not a digit or a letter is left in place, so such input is
        // rejected.
        if (!newStr2.all { it in '0'..'9' }) return false
        val bigInt = BigInteger(newStr2)
        return bigInt.remainder(BigInteger.valueOf(97)) == BigInteger.ONE
    }

    private fun letterToDigits(match: MatchResult): CharSequence {
        // Maps 'A' to 10 up to 'Z' to 35, so each letter becomes two digits.
        return (match.value[0].code - 'A'.code + 10).toString()
    }
}
