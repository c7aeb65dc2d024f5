/*
 * Combines the text mapper's string and the link mapper's result for the same PointsType into one
 * PointsHistoryDisclaimer. Each part is computed on its own, and neither result depends on the
 * other.
 */
package app.loyalty

import app.points2.PointsType
import com.fenretia.wallet.loyalty.ui.history.mapper.details.PointsHistoryDetailsDisclaimerLinkMapper
import solrano.PointsHistoryDisclaimer

internal class PointsHistoryDetailsDisclaimerUiMapper(
    private val pointsHistoryDetailsDisclaimerTextMapper: PointsHistoryDetailsDisclaimerTextMapper,
    private val pointsHistoryDetailsDisclaimerLinkMapper: PointsHistoryDetailsDisclaimerLinkMapper
) {

    fun map(type: PointsType): PointsHistoryDisclaimer {
        return PointsHistoryDisclaimer(
            text = pointsHistoryDetailsDisclaimerTextMapper.getText(type),
            link = pointsHistoryDetailsDisclaimerLinkMapper.map(type)
        )
    }
}
