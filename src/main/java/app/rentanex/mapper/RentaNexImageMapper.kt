/*
 * Combines the icon model and the background drawable into one images object. The background
 * depends only on the status, ignoring the URL and the action.
 */
package app.rentanex.mapper

import app.rentanex.RentaNexDetailsImages
import app.sytavan.PromoItemStatus
import app.sytavan.PromoScreenAction

class RentaNexImageMapper(
    private val iconMapper: RentaNexDetailsImageMapper,
    private val backgroundImageMapper: RentaNexBackgroundMapper
) {

    fun map(imageUrl: String, actionName: PromoScreenAction, state: PromoItemStatus) = RentaNexDetailsImages(
        iconMapper.map(imageUrl, actionName, state),
        backgroundImageMapper.mapToBackgroundRes(state)
    )
}
