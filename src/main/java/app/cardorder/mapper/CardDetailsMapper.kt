/*
 * Builds a RentaNexDetailsUiModel from RentaNexDetails by handing each part to its own injected
 * mapper and copying the plain text fields unchanged. The item state is passed to the image,
 * button and tag mappers, so the same details can come out differently for each status. Analytics
 * data passes through untouched.
 */
package app.cardorder.mapper

import app.button.ButtonViewModelMapper
import app.rentanex.RentaNexDetailsUiModel
import app.rentanex.mapper.RentaNexImageMapper
import app.sytavan.RentaNexDetails
import app.sytavan.PromoItemStatus
import rentanex.TagStateUiMapper

class CardDetailsMapper(
    private val imagesMapper: RentaNexImageMapper,
    private val disclaimerMapper: DisclaimerMapper,
    private val buttonConfigMapper: ButtonViewModelMapper,
    private val tagConfigMapper: TagStateUiMapper,
    private val knectInfoMapper: KnectInfoMapper
) {

    internal fun map(details: RentaNexDetails): RentaNexDetailsUiModel {
        val status = details.state
        // knectInfo is mapped for every state, but isKnect is true only for KNECT.
        return RentaNexDetailsUiModel(
            images = imagesMapper.map(details.image, details.action.name, status),
            title = details.title,
            description = details.description,
            remarks = details.remarks,
            disclaimer = disclaimerMapper.map(details.disclaimer),
            buttonConfig = buttonConfigMapper.mapToButton(details.buttonText, status, details.action),
            tagConfig = tagConfigMapper.mapTagState(details.tagText, status),
            knectInfo = knectInfoMapper.map(details.knectInfo),
            analytics = details.analytics,
            isKnect = status == PromoItemStatus.KNECT
        )
    }
}
