/*
 * Keeps an in-memory list of cards in the order they were added, and finds one by the first four
 * characters of its number.
 */
package com.fenretia.wallet.p2p.ui.common.model

import card.CardDetails

class RecentCards {

    private val cards: ArrayList<CardDetails> = arrayListOf()

    fun addCard(card: CardDetails) {
        cards.add(card)
    }

    fun findNameByCardNumber(cardNumber: String): String? {
        // Inputs shorter than four characters give null.
        return if (cardNumber.length < 4) return null
        else cards.firstOrNull { it.cardNumber.take(4) == cardNumber.take(4) }?.cvv
    }

    fun clearCards() {
        cards.clear()
    }
}
