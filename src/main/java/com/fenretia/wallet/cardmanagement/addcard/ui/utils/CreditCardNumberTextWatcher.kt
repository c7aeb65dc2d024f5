/*
 * Watches a card number field and groups the digits into blocks by attaching DelimiterSpan
 * markers, leaving the text itself unchanged. After each edit of at least four characters it picks
 * a block pattern from the given cardType, or from the type CardTypeMatcher detects in the digits.
 * It then clears the old spans and places new ones, and afterwards always passes the editable to
 * the listener.
 */
package com.fenretia.wallet.cardmanagement.addcard.ui.utils

import android.text.Editable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextWatcher
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.gui.utils.DelimiterSpan
import cardvalidation.CardTypeMatcher

class CreditCardNumberTextWatcher(private val onCardNumberTextChanged: OnCardNumberChangedListener?, private val cardType: CardType? = null) : TextWatcher {

    /**
     * Starts as the default pattern so the first length check uses 4. Every pattern also starts
     * with 4, so that threshold never changes.
     */
    private var delimiterPositions: IntArray = defaultPattern
    private val delimiter: String = " "
    private var cardBinResolver: CardTypeMatcher = CardTypeMatcher()

    /**
     * Entries are block lengths, and their running sum marks the end of each block; the span
     * covers that block's last character. Default 4,4,4,4 with 16 digits gives sums 4, 8, 12 and
     * 16, so spans go on indices 3, 7 and 11, and none at 16 because it is not below the length.
     */
    private fun applyDelimiters(editable: Editable, delimiters: IntArray) {
        var start = 0
        for (i in delimiters.indices) {
            if (i < delimiters.size) {
                start += delimiters[i]
                if (start < editable.length) {
                    editable.setSpan(DelimiterSpan(delimiter), start - 1, start, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun patternFor(cardType: CardType): IntArray {
        return when (cardType) {
            CardType.DINERS -> {
                dinersPattern
            }
            CardType.AMEX -> {
                amexPattern
            }
            CardType.MASTERCARD,
            CardType.NET_PLUS_CARD,
            CardType.MAESTRO,
            CardType.VISA,
            CardType.MC,
            CardType.NETELLER,
            CardType.SKRILL_CARD,
            CardType.SKRILL_CARD_POS,
            CardType.SKRILL_CARD_ATM,
            CardType.UNKNOWN,
            CardType.DISCOVER,
            CardType.JCB,
            CardType.VISA_E,
            CardType.CARTEBLEUE,
            CardType.LASER -> {
                defaultPattern
            }
        }
    }

    /**
     * Spaces are stripped before matching, and no match gives UNKNOWN, which uses the default
     * pattern.
     */
    private fun detectCardType(editable: Editable): CardType =
        cardBinResolver.findCardInfo(editable.toString().replace(" ", ""))?.type ?: CardType.UNKNOWN

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(editable: Editable) {
        if (editable.length >= delimiterPositions[0]) {
            // choose delimiter pattern based on cardType
            delimiterPositions = patternFor(cardType ?: detectCardType(editable))
            // Old spans are removed first so that a change of pattern or length leaves no
            // delimiter at a stale position.
            editable.getSpans(0, editable.length, DelimiterSpan::class.java).forEach { span -> editable.removeSpan(span) }
            applyDelimiters(editable, delimiterPositions)
        }
        // Called on every edit, including ones shorter than four characters; a null listener is
        // skipped.
        onCardNumberTextChanged?.onCardNumberChanged(editable)
    }

    interface OnCardNumberChangedListener {
        fun onCardNumberChanged(cardNumber: Editable)
    }

    companion object {
        private val dinersPattern = intArrayOf(4, 6, 4)
        /**
         * Amex with 15 digits sums to 4, 10 and 15, giving spans on indices 3 and 9.
         */
        private val amexPattern = intArrayOf(4, 6, 5)
        private val defaultPattern = intArrayOf(4, 4, 4, 4)
    }
}
