/*
 * Maps an item action, parsing its uppercased name into a navigation target and defaulting itemId
 * to an empty string.
 */
package rentanex.mapper

import app.sytavan.RentaNexAction
import com.fenretia.wallet.rentanex.data.network.model.RentaNexItemActionResponse

class ItemActionMapper(
    private val nameMapper: ActionNameMapper
) {
    fun map(action: RentaNexItemActionResponse?): RentaNexAction {
        return RentaNexAction(
            name = nameMapper.parse(action?.name?.uppercase()),
            itemId = action?.itemId ?: ""
        )
    }
}
