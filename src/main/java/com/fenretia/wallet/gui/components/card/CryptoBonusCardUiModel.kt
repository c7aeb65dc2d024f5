/*
 * Immutable display state for a crypto bonus card, pairing each shown text with the status that
 * styles it and a flag that enables the claim button.
 */
package com.fenretia.wallet.gui.components.card

import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.card.RemainingDaysStatus as CryptoBonusCardRemainingDaysStatus

import com.fenretia.wallet.gui.components.freeatoms.ValueChangeView

data class CryptoBonusCardUiModel(
    @DrawableRes
    val icon: Int,
    val profitLabel: String,
    val profitState: ValueChangeView.ValueChangeState,
    val remainingDaysText: String,
    val remainingDaysStatus: CryptoBonusCardRemainingDaysStatus,
    val isClaimButtonEnabled: Boolean
)
