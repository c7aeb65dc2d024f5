/*
 * Classifies a card number by matching its leading digits against an ordered list of prefix rules,
 * each carrying a card type and an allowed length range. findCardInfo walks the list and returns
 * the first rule whose pattern matches at the start of the number, or null when none matches or
 * the number is null.
 */
package cardvalidation

import app.card.info.CardInfo
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import java.util.regex.Pattern

public class CardTypeMatcher {
    /**
     * Order matters: a number starting 6304 hits the LASER rule before MAESTRO, and 410837 is kept
     * out of the second VISA rule by its lookahead so it reaches SKRILL_CARD.
     */
    private val patterns: List<CardInfo> = listOf(CardInfo(CardType.AMEX, "^3[47]", 15, 15), CardInfo(CardType.DINERS, "^30[0-5]", 14, 14), CardInfo(CardType.DINERS, "^36", 14, 14), CardInfo(CardType.JCB, "^35(2[89]|[3-8][0-9])", 16, 16), CardInfo(CardType.LASER, "^(6304|670[69]|6771)", 16, 19), CardInfo(CardType.VISA, "^(4026|417500|4508|4844|491(3|7))", 16, 16), CardInfo(CardType.VISA, "^(?!410837|434816)^4", 16, 16), CardInfo(CardType.SKRILL_CARD, "^(539152|531306|533952|529559|410837|434816)", 16, 16), CardInfo(CardType.NET_PLUS_CARD, "^(539125|539258|528838|541591|541592|533149)", 16, 16), CardInfo(CardType.MASTERCARD, "^(?!539152|531306|533952|529559|541592|528838|541591|539125|539258)5[1-5]|^2(2[3-9]|22[1-9]|[3-6]|70|71|720)[0-9]+", 16, 16), CardInfo(CardType.MAESTRO, "^(5018|502|503|506|56|58|6220|6272|6304|639|67)", 12, 19), CardInfo(CardType.DISCOVER, "^(6011|65|64[4-9]|622(1(2[6-9]|[3-9]\\d)|[2-8]\\d{2}|9([01]\\d|2[0-5])))", 16, 16))

    public fun findCardInfo(cardNumber: String?): CardInfo? {
        if (cardNumber != null) {
            for (cardInfo in this.patterns) {
                if (Pattern.compile(cardInfo.keyPattern).matcher(cardNumber).lookingAt()) {
                    return cardInfo
                }
            }
        }
        return null
    }
}
