/*
 * Turns an optional learn-more layout into a UI model without failing on null: text falls back to
 * an empty string, while highlight and url stay null.
 */
package rentanex

import app.rentanex.model.RentaNexLearnMoreInfoLayoutUiModel
import app.sytavan.RentaNexLearnMoreInfoLayout

class LearnMoreInfoLayoutUiMapper {

    fun mapLayout(
        learnMoreInfoLayout: RentaNexLearnMoreInfoLayout?,
    ): RentaNexLearnMoreInfoLayoutUiModel {
        return RentaNexLearnMoreInfoLayoutUiModel(
            text = learnMoreInfoLayout?.text.orEmpty(),
            highlight = learnMoreInfoLayout?.highlight,
            url = learnMoreInfoLayout?.url,
        )
    }
}
