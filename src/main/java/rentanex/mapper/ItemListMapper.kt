/*
 * Maps a list of item responses one by one through ItemMapper, keeping their order; a null list
 * becomes an empty list.
 */
package rentanex.mapper

import app.sytavan.RentaNexItem
import com.fenretia.wallet.rentanex.data.network.model.RentaNexItemResponse

class ItemListMapper(
    private val itemResponseMapper: ItemMapper
) {

    fun mapItems(response: List<RentaNexItemResponse>?): List<RentaNexItem> {
        return response?.map { item ->
            itemResponseMapper.map(item)
        } ?: listOf()
    }
}
