/*
 * Defines the parcelable challenge flows. Every case carries a cardId, so the flow can travel in
 * an Intent or a Bundle.
 */
package com.fenretia.wallet.prepaid.ui.accountpin.challenge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ChallengeFlow : Parcelable {

    abstract val cardId: String

    @Parcelize
    data class ShowCardPin(override val cardId: String, val lastFourDigits: String) : ChallengeFlow()

    @Parcelize
    data class ShowCardDetails(override val cardId: String,) : ChallengeFlow()

    @Parcelize
    data class CopyCardPan(override val cardId: String,) : ChallengeFlow()
}
