/*
 * Formats a card number field as the user types by attaching DelimiterSpan marks at group
 * boundaries rather than inserting characters. afterTextChanged takes a grouping pattern from the
 * fixed cardType or, if that is null, from the type CardTypeDetector finds in the text. It then
 * clears old spans and lays new ones with applyDelimiters. The chosen pattern is kept in
 * delimiterPositions between calls, and the listener is told of every change.
 */
package com.fenretia.wallet.cardmanagement.addcard.ui.utils

import android.text.Editable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextWatcher
import cardvalidation.CardTypeMatcher as CardTypeDetector
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.gui.utils.DelimiterSpan

class CreditCardNumberTextWatcherAndroidHelper(
    private val onCardNumberTextChanged: OnCardNumberChangedListener?,
    private val cardType: CardType? = null
) : TextWatcher {

    interface OnCardNumberChangedListener {
        fun onCardNumberChanged(cardNumber: Editable)
    }

    private var cardDetector: CardTypeDetector = CardTypeDetector()

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        /* no implementation */
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        /* no implementation */
    }

    override fun afterTextChanged(editable: Editable) {
        // Every pattern starts with 4, so below four characters no spans are touched; the listener
        // below is still called.
        if (editable.length >= delimiterPositions[0]) {
            delimiterPositions = delimiterPatternFor(cardType ?: detectCardType(editable))
            // Old spans are dropped first so marks from a previous pattern or longer text do not
            // remain.
            editable.getSpans(0, editable.length, DelimiterSpan::class.java).forEach { delimiter ->
                editable.removeSpan(delimiter)
            }

            applyDelimiters(editable, delimiterPositions)
        }
        onCardNumberTextChanged?.onCardNumberChanged(editable)
    }

    private var delimiterPositions = DEFAULT_PATTERN
    private val delimiter = " "

    private fun applyDelimiters(editable: Editable, delimiterPositions: IntArray) {
        // Group sizes are summed into cumulative ends, and each span covers the last character of
        // a group. With the default 4,4,4,4 and 16 digits, ends 4, 8 and 12 mark characters 3, 7
        // and 11, while 16 is not below the length, so no trailing mark is set.
        var index = 0
        for (i in delimiterPositions.indices) {
            if (i < delimiterPositions.size) {
                index += delimiterPositions[i]
                if (index < editable.length) {
                    editable.setSpan(DelimiterSpan(delimiter),
                        index - 1,
                        index,
                        SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun delimiterPatternFor(cardType: CardType) = when (cardType) {
        CardType.DINERS -> DINERS_PATTERN
        CardType.AMEX -> AMEX_PATTERN
        CardType.CARTEBLEUE,
        CardType.JCB,
        CardType.MAESTRO,
        CardType.MASTERCARD,
        CardType.MC,
        CardType.NETELLER,
        CardType.SKRILL_CARD,
        CardType.VISA,
        CardType.DISCOVER,
        CardType.SKRILL_CARD_POS,
        CardType.SKRILL_CARD_ATM,
        CardType.NET_PLUS_CARD,
        CardType.VISA_E,
        CardType.LASER,
        CardType.UNKNOWN -> DEFAULT_PATTERN
    }

    private fun detectCardType(editable: Editable) =
            cardDetector.findCardInfo(editable.toString().replace(" ", ""))?.type ?: CardType.UNKNOWN

    companion object {
        private val DINERS_PATTERN = intArrayOf(4, 6, 4)
        private val AMEX_PATTERN = intArrayOf(4, 6, 5)
        private val DEFAULT_PATTERN = intArrayOf(4, 4, 4, 4)
    }
}
