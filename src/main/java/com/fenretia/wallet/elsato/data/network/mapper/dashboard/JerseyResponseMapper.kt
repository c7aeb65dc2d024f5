/*
 * Converts a nullable jersey response into a Jersey whose colours are JerseySegment values. A null
 * response returns one shared empty Jersey with a null base segment. Each pattern segment is set
 * only when its flag and colour are both present.
 */
package com.fenretia.wallet.elsato.data.network.mapper.dashboard

import app.betting.Jersey
import app.betting.JerseySegment

import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse

class JerseyResponseMapper {

    /**
     * Base, sleeves and accent are always wrapped, even when their strings are null. The pattern
     * fields go through toElementColor, so hasSquares = null with a set squaresColor gives squares
     * = null.
     */
    fun map(response: JerseyResponse?): Jersey = response?.let {
        Jersey(
            base = it.base.toColor(),
            sleeves = it.sleeveColor.toColor(),
            accent = it.sleeveDetailColor.toColor(),
            horizontals = toElementColor(it.hasHorizontalStripes, it.horizontalStripesColor),
            split = toElementColor(it.hasSplit, it.splitColor),
            squares = toElementColor(it.hasSquares, it.squaresColor),
            stripes = toElementColor(it.hasStripes, it.stripesColor)
        )
    } ?: emptyJersey

    /**
     * A null flag counts as false, and an empty colour string counts as absent.
     */
    private fun toElementColor(hasElement: Boolean?, elementColor: String?): JerseySegment? =
        if (hasElement == true && elementColor.isNullOrEmpty().not()) elementColor.toColor() else null

    private fun String?.toColor() = JerseySegment(this)

    companion object {
        private val emptyJersey = Jersey(
            base = JerseySegment(null)
        )
    }
}
