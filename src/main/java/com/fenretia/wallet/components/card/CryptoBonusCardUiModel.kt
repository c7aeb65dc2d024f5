/*
 * Holds the values a crypto bonus card displays: an icon drawable, profit text with its change
 * state, remaining-days text with its status, and whether the claim button is enabled.
 */
package com.fenretia.wallet.components.card

import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.freeatoms.ValueChangeView

data class CryptoBonusCardUiModel(
    @DrawableRes val icon: Int,
    val profitLabel: String,
    val profitState: ValueChangeView.ValueChangeState,
    val remainingDaysText: String,
    val remainingDaysStatus: RemainingDaysStatus,
    val isClaimButtonEnabled: Boolean
)
