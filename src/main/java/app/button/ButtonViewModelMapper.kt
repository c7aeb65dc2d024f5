/*
 * Builds a details button config from text, status and action, handing the enabled state and the
 * action conversion to the injected mappers.
 */
package app.button

import app.cardorder.mapper.ActionMapper
import app.rentanex.RentaNexDetailsButtonConfig
import app.sytavan.RentaNexDetailsAction
import app.sytavan.PromoItemStatus

class ButtonViewModelMapper(
    private val buttonStatusMapper: ButtonStatusMapper,
    private val actionMapper: ActionMapper
) {

    fun mapToButton(
        buttonText: String,
        state: PromoItemStatus,
        action: RentaNexDetailsAction,
    ): RentaNexDetailsButtonConfig {
        // The text passes through unchanged, so a LOCKED status with any text gives a button shown
        // with that text but with isEnabled false.
        return RentaNexDetailsButtonConfig(
            text = buttonText,
            isEnabled = buttonStatusMapper.isStateEnabled(state),
            action = actionMapper.map(action),
        )
    }

}
