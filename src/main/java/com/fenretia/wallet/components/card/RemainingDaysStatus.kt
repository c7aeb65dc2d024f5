/*
 * Urgency levels for a bonus card's remaining-days text, carried by CryptoBonusCardUiModel.
 */
package com.fenretia.wallet.components.card

enum class RemainingDaysStatus {
    SOON,
    APPROACHING,
    DISTANT
}
