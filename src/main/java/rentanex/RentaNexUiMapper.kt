/*
 * Builds the full screen model from a RentaNex object. Scalar fields are copied, the items go
 * through the item mapper, and the extended learn-more block goes through the learn-more mapper.
 * The optional progress becomes a Visible or Hidden bar state.
 */
package rentanex

import app.rentanex.model.RentaNexUiModel
import app.sytavan.RentaNex

class RentaNexUiMapper(
    private val rentaNexItemUiMapper: RentaNexItemUiMapper,
    private val rentaNexItemLearnMoreInfoUiMapper: RentaNexItemLearnMoreInfoUiMapper,
    private val progressBarStateMapper: ProgressBarStateMapper,
) {

    @Suppress("kotlin:S6518")
    fun mapRentaNex(rentaNex: RentaNex): RentaNexUiModel {
        // learnMoreInfoExtended is passed twice, so the learn-more title always equals that
        // block's own title. highlightItemIndex is copied unchanged and is not checked against the
        // mapped list's size.
        return RentaNexUiModel(
            title = rentaNex.title,
            description = rentaNex.description,
            highlightItemIndex = rentaNex.highlightItemIndex,
            promoItems = rentaNexItemUiMapper.mapItems(rentaNex.items),
            learnMoreInfo = rentaNexItemLearnMoreInfoUiMapper.mapLearnMoreInfo(
                title = rentaNex.learnMoreInfoExtended.title,
                learnMoreInfo = rentaNex.learnMoreInfoExtended,
            ),
            analytics = rentaNex.analytics,
            progressBarState = progressBarStateMapper.mapProgressBarState(rentaNex.progress),
        )
    }
}
