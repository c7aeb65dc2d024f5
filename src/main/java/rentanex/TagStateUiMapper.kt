/*
 * Pairs a tag's text with a visual state that the injected TagStatusMapper derives from the item
 * status. The text is copied unchanged, including empty strings.
 */
package rentanex

import app.cardorder.mapper.TagStatusMapper
import app.rentanex.RentaNexTagConfig
import app.sytavan.PromoItemStatus

class TagStateUiMapper(private val tagStateMapper: TagStatusMapper) {

    fun mapTagState(text: String, state: PromoItemStatus): RentaNexTagConfig {
        return RentaNexTagConfig(
            text = text,
            state = tagStateMapper.map(state),
        )
    }
}
