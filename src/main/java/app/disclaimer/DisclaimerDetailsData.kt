/*
 * Carries one disclaimer for display: a string resource id, a card severity type, the triggering
 * required action, and optional amounts for the text.
 */
package app.disclaimer

import androidx.annotation.StringRes
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView.CardDisclaimerType
import com.fenretia.wallet.p2p.data.network.model.RequiredAction

data class DisclaimerDetailsData(
    @StringRes val text: Int,
    val type: CardDisclaimerType,
    val requiredActionType: RequiredAction.ActionType,
    val disclaimerTextDetailsData: DisclaimerTextDetailsData? = null
)
