/*
 * Builds the details icon model from an image URL and two derived values. The alpha comes from
 * both the action and the status, while the fallback drawable depends on the status alone. The URL
 * is passed through unchanged.
 */
package app.rentanex.mapper

import app.rentanex.RentaNexDetailsIcon
import app.sytavan.PromoItemStatus
import app.sytavan.PromoScreenAction
import com.fenretia.wallet.rentanex.ui.details.mapper.image.RentaNexDetailsFallbackImageMapper
import com.fenretia.wallet.rentanex.ui.details.mapper.image.RentaNexDetailsIconAlphaMapper

class RentaNexDetailsImageMapper(
    private val alphaMapper: RentaNexDetailsIconAlphaMapper,
    private val fallbackImageMapper: RentaNexDetailsFallbackImageMapper
) {

    fun map(imageUrl: String, actionName: PromoScreenAction, state: PromoItemStatus) = RentaNexDetailsIcon(
        url = imageUrl,
        alpha = alphaMapper.getIconAlpha(actionName, state),
        fallbackImage = fallbackImageMapper.getIconResource(state)
    )
}
