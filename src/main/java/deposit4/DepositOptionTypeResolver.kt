/*
 * Turns a deposit option key string into a DepositOptionType by matching it, uppercased, against
 * constant names of three enums in turn. The three private parsers follow one pattern, and
 * resolveOptionType chains them, with UNKNOWN as the fallback.
 */
package deposit4

import deposit6.AlternativeDepositOption
import deposit6.BankDepositOption
import deposit6.CardDepositOption
import deposit6.DepositOptionType
import deposit6.UnknownDepositOption

class DepositOptionTypeResolver {

    private fun parseFirstOptionType(optionTypeResponse: String?): DepositOptionType {
        // A null key gives UNKNOWN through the elvis. A key that names no constant makes valueOf
        // throw, and the catch also turns that into UNKNOWN.
        return try {
            optionTypeResponse?.let {
                BankDepositOption.valueOf(it.uppercase())
            } ?: UnknownDepositOption.UNKNOWN
        } catch (e: Exception) {
            UnknownDepositOption.UNKNOWN
        }
    }

    private fun parseSecondOptionType(optionTypeResponse: String?): DepositOptionType {
        return try {
            optionTypeResponse?.let {
                CardDepositOption.valueOf(it.uppercase())
            } ?: UnknownDepositOption.UNKNOWN
        } catch (e: Exception) {
            UnknownDepositOption.UNKNOWN
        }
    }

    private fun parseThirdOptionType(optionTypeResponse: String?): DepositOptionType {
        return try {
            optionTypeResponse?.let {
                AlternativeDepositOption.valueOf(it.uppercase())
            } ?: UnknownDepositOption.UNKNOWN
        } catch (e: Exception) {
            UnknownDepositOption.UNKNOWN
        }
    }

    /**
     * Card options are tried first, then bank, then alternative. A key matching constants in
     * several enums resolves to the earliest one, and a key matching none ends as UNKNOWN from the
     * last parser.
     */
    fun resolveOptionType(depositOptionTypeKey: String?): DepositOptionType {
        val firstOptionType = parseSecondOptionType(depositOptionTypeKey)
        if (firstOptionType != UnknownDepositOption.UNKNOWN) {
            return firstOptionType
        }
        val secondOptionType = parseFirstOptionType(depositOptionTypeKey)
        if (secondOptionType != UnknownDepositOption.UNKNOWN) {
            return secondOptionType
        }

        return parseThirdOptionType(depositOptionTypeKey)
    }
}
