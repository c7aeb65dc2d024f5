/*
 * Models three card-details requests (copying details, showing details and showing the physical
 * card PIN) as a sealed hierarchy whose variants all carry the same four values, so a `when` over
 * an event can be exhaustive and read the shared properties without casting.
 */
package carddetails

import androidx.annotation.StringRes
import app.cards3.CardAction
import app.prepaidcard.PrepaidCardManageUiModel

/**
 * Events of the card details flow.
 * @property title string resource used as the title.
 * @property navigateToAccountPinChallenge navigates to the account PIN challenge.
 */
sealed class CardDetailsFlowEvent {
    abstract val manageModel: PrepaidCardManageUiModel
    abstract val action: CardAction
    @get:StringRes
    abstract val title: Int
    abstract val navigateToAccountPinChallenge: () -> Unit

    /**
     * As data classes, these compare the lambda by reference, so two events built with separate
     * lambdas are unequal even when every other field matches.
     */
    data class CopyCardDetails(
        override val manageModel: PrepaidCardManageUiModel,
        override val action: CardAction,
        @StringRes override val title: Int,
        override val navigateToAccountPinChallenge: () -> Unit
    ) : CardDetailsFlowEvent()

    data class ShowCardDetails(
        override val manageModel: PrepaidCardManageUiModel,
        override val action: CardAction,
        @StringRes override val title: Int,
        override val navigateToAccountPinChallenge: () -> Unit
    ) : CardDetailsFlowEvent()

    data class ShowPhysicalCardPin(
        override val manageModel: PrepaidCardManageUiModel,
        override val action: CardAction,
        @StringRes override val title: Int,
        override val navigateToAccountPinChallenge: () -> Unit
    ) : CardDetailsFlowEvent()
}
