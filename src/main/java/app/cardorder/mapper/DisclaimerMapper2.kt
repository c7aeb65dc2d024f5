/*
 * Copies a RentaNexDetailsDisclaimer into its UI model field by field, keeping the description,
 * highlight, url and navigation target unchanged.
 */
package app.cardorder.mapper

import app.rentanex.RentaNexDetailsDisclaimerUiModel
import app.sytavan.RentaNexDetailsDisclaimer

class DisclaimerMapper {

    fun map(disclaimer: RentaNexDetailsDisclaimer): RentaNexDetailsDisclaimerUiModel {
        return RentaNexDetailsDisclaimerUiModel(
            description = disclaimer.description,
            highlight = disclaimer.highlight,
            url = disclaimer.url,
            navigationId = disclaimer.navigationId,
            navigationType = disclaimer.navigationType
        )
    }
}
