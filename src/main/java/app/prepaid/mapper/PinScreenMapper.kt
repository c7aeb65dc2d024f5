package app.prepaid.mapper

import android.content.res.Resources
import app.prepaid.R
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration as PinScreenModel

/**
 * A class responsible for mapping the pin data to the PinScreenModel.
 *
 * @property resources The Resources instance used for retrieving string resources.
 */
class PinScreenMapper(
    private val resources: Resources
) {

    /**
     * Maps the pin data to the PinScreenModel.
     *
     * @param cardPin The pin value.
     * @param lastFourDigits The last four digits of the card.
     * @return A PinScreenModel object.
     */
    fun toPinScreenModel(cardPin: String, lastFourDigits: String?): PinScreenModel {
        // The two strings are joined with a single space, for example "A" and "B" become "A B".
        val resolvedToastText = resources.getString(R.string.prepaid_toast_text) + " " + resources.getString(R.string.prepaid_you_can_now_make_purchases_with_your_card)
        // The title reuses the physical card title, formatted with lastFourDigits. pinLength is
        // fixed at 7 and does not depend on cardPin.
        return PinScreenModel(
            toolbarTitle = resources.getString(R.string.prepaid_physical_card_title, lastFourDigits),
            title = resources.getString(R.string.prepaid_enter_pin_subtitle),
            subtitle = cardPin,
            description = resolvedToastText,
            buttonText = resources.getString(R.string.prepaid_next_note),
            buttonCounterDescription = resources.getString(R.string.prepaid_card_saved),
            secondsToBeDisplayed = 7,
        )
    }

}
