/*
 * Maps one promo list item response to the domain item. Strings default to empty, two status
 * strings are parsed into separate enums, and the click event and action are delegated to injected
 * mappers. ItemListMapper calls this for each element of a list.
 */
package rentanex.mapper

import app.sytavan.RentaNexItem
import app.sytavan.PromoItemStatus
import app.sytavan.PromoProgressStatus
import com.fenretia.wallet.rentanex.data.network.model.RentaNexItemResponse

class ItemMapper(
    private val clickPromoItemEventMapper: ClickPromoItemEventMapper,
    private val actionMapper: ItemActionMapper
) {
    fun map(
        response: RentaNexItemResponse?
    ): RentaNexItem {
        return RentaNexItem(
            id = response?.id ?: "",
            title = response?.title ?: "",
            subtitle = response?.subtitle ?: "",
            state = response?.state?.uppercase()?.let {
                // state and status each use their own enum. Both are uppercased first and fall
                // back to UNKNOWN when null or unmatched, so a bad value in one does not affect
                // the other.
                try {
                    enumValueOf<PromoItemStatus>(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: PromoItemStatus.UNKNOWN,
            tagText = response?.tagText ?: "",
            image = response?.image ?: "",
            vectorImage = response?.vectorImage ?: "",
            status = response?.status?.uppercase()?.let {
                try {
                    enumValueOf<PromoProgressStatus>(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: PromoProgressStatus.UNKNOWN,
            clickPromoItemEvent = clickPromoItemEventMapper.map(response?.clickPromoItemEvent),
            action = actionMapper.map(response?.action)
        )
    }
}
