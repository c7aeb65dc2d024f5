/*
 * Converts each domain promo item into a list-row UI model. Plain fields are copied, and
 * presentation values come from four single-purpose mappers, each keyed on the item's status. The
 * output keeps the input's order and size, and an empty list maps to an empty list.
 */
package rentanex

import app.rentanex.model.RentaNexItemUiModel
import app.sytavan.RentaNexItem
import app.sytavan.PromoItemStatus

/**
 * The injected mappers are stateless, so one instance can map any number of lists.
 */
class RentaNexItemUiMapper(
    private val itemCardTypeUiMapper: CardTypeUiMapper,
    private val itemDefaultImageMapper: DefaultImageMapper,
    private val itemTappableStateMapper: TappableStateMapper,
    private val itemViewStateUiMapper: ItemViewStateUiMapper,
) {

    fun mapItems(
        items: List<RentaNexItem>,
    ): List<RentaNexItemUiModel> {
        return items.map {
            // tagText feeds both the tag field and the view-state mapper, where it only matters
            // for UPCOMING items. action is stored as the string from its name property.
            RentaNexItemUiModel(
                id = it.id,
                title = it.title,
                subtitle = it.subtitle,
                image = it.image,
                tag = it.tagText,
                viewState = itemViewStateUiMapper.mapItemViewState(
                    state = it.state,
                    status = it.status,
                    tagText = it.tagText,
                ),
                isCurrentDay = it.state == PromoItemStatus.ACTIVE,
                cardType = itemCardTypeUiMapper.mapCardType(it.state),
                isTappable = itemTappableStateMapper.isTappable(it.state),
                defaultImage = itemDefaultImageMapper.mapDefaultImage(it.state),
                clickPromoItemEvent = it.clickPromoItemEvent,
                action = it.action.name,
            )
        }.toList()
    }
}
