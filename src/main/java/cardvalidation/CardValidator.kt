/*
 * Checks card numbers against the rule found by CardTypeMatcher. isValid needs a matched rule, a
 * length within its range and a passing Luhn checksum, while isUnsupported only compares the
 * matched type to the caller's list.
 */
package cardvalidation

import app.card.info.CardInfo
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType

public class CardValidator(creditCardInfoProvider: CardTypeMatcher) {
    private val provider: CardTypeMatcher = creditCardInfoProvider

    private fun isLengthValid(cardInfo: CardInfo, cardNumber: String): Boolean {
        return cardInfo.minLength <= cardNumber.length && cardInfo.maxLength >= cardNumber.length
    }

    public fun isUnsupported(cardNumber: String?, supportedCardTypes: List<CardType>): Boolean {
        val cardInfo = this.provider.findCardInfo(cardNumber)
        if (cardInfo != null) {
            return !supportedCardTypes.contains(cardInfo.type)
        }
        // An unrecognised number is not reported as unsupported; isValid rejects it instead.
        return false
    }

    public fun passesLuhn(cardNumber: String?): Boolean {
        var sum = 0
        if (cardNumber != null) {
            val length = cardNumber.length - 1
            var doubleDigit = false
            for (index in length downTo 0) {
                // Expects digits only; parseInt throws on any other character.
                var digit = Integer.parseInt(cardNumber.substring(index, index + 1))
                if (doubleDigit) {
                    digit *= 2
                    if (digit > 9) {
                        // This equals subtracting 9: a doubled 7 gives 14, then 4 + 1 = 5. For
                        // "18", the 8 stays and the 1 doubles to 2, so the sum is 10 and the check
                        // passes.
                        digit = (digit % 10) + 1
                    }
                }
                sum += digit
                doubleDigit = !doubleDigit
            }
        }
        if (sum % 10 == 0) {
            return true
        }
        return false
    }

    public fun isValid(cardNumber: String?): Boolean {
        if (cardNumber != null) {
            val cardInfo = this.provider.findCardInfo(cardNumber)
            return cardInfo != null && isLengthValid(cardInfo, cardNumber) && passesLuhn(cardNumber)
        }
        return false
    }
}
