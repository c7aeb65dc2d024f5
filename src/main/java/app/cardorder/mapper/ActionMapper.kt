/*
 * Converts a RentaNexDetailsAction into its UI model by copying the action's name and its itemId.
 */
package app.cardorder.mapper

import app.rentanex.RentaNexActionUiModel
import app.sytavan.RentaNexDetailsAction

class ActionMapper {
    fun map(action: RentaNexDetailsAction): RentaNexActionUiModel {
        return RentaNexActionUiModel(
            action = action.name,
            itemId = action.itemId
        )
    }
}
