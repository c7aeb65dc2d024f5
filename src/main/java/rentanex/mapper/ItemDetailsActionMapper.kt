/*
 * Maps a details-screen action into a screen action enum and an item id.
 */
package rentanex.mapper

import app.sytavan.RentaNexDetailsAction
import app.sytavan.PromoScreenAction
import com.fenretia.wallet.rentanex.data.network.model.RentaNexItemDetailsActionResponse

class ItemDetailsActionMapper {

    fun map(actionDetails: RentaNexItemDetailsActionResponse?): RentaNexDetailsAction {
        return RentaNexDetailsAction(
            name = actionDetails?.name?.uppercase()?.let {
                try {
                    // The name is uppercased before lookup. A null action, a null name or an
                    // unmatched name all yield UNKNOWN, unlike ActionNameMapper, which returns
                    // NONE for a missing name.
                    enumValueOf<PromoScreenAction>(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: PromoScreenAction.UNKNOWN,
            itemId = actionDetails?.itemId ?: ""
        )
    }
}
