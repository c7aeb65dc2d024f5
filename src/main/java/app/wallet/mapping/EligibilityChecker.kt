/*
 * Decides whether a card status string counts as eligible by parsing it into a CardStatus and
 * accepting only ELIGIBLE.
 */
package app.wallet.mapping

import app.card.types.CardStatus

class EligibilityChecker {
    fun isEligible(status: String?): Boolean {
        // The when has no else branch, so a new CardStatus constant won't compile until it is
        // sorted into one of these branches.
        return when (parseStatus(status)) {
            CardStatus.ELIGIBLE -> true
            CardStatus.ISSUED,
            CardStatus.ACTIVATED,
            CardStatus.ACTIVE,
            CardStatus.SUSPENDED,
            CardStatus.LOCKED,
            CardStatus.DAMAGED,
            CardStatus.LOST,
            CardStatus.DIGITAL,
            CardStatus.PENDING,
            CardStatus.PENDING_REJECTED,
            CardStatus.UNKNOWN-> false
        }
    }

    // Missing or unrecognised statuses map to UNKNOWN
    private fun parseStatus(status: String?): CardStatus {
        return try {
            // valueOf matches names exactly, so a lower-case "eligible" also fails and is treated
            // as UNKNOWN.
            CardStatus.valueOf(status.orEmpty())
        } catch (ex: IllegalArgumentException) {
            CardStatus.UNKNOWN
        }
    }

}
