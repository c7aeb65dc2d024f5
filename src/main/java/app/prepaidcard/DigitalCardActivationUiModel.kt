/*
 * Groups the title, subtitle and action text string resource ids, an optional expected date and
 * the card action type into immutable data for a digital card activation view, with a hand-written
 * toString.
 */
package app.prepaidcard

import androidx.annotation.StringRes
import carddetails.CardActionType as CardAction

data class DigitalCardActivationUiModel(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val actionText: Int,
    val expectedDate: String?,
    val actionType: CardAction
) {

    override fun toString(): String {
        return "PrepaidCardDigitalCardActivationUiModel(" +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "actionText=$actionText, " +
                "expectedDate=$expectedDate, " +
                "actionType=$actionType)"
    }
}
