/*
 * Translates each qualification tier into two display forms: an indicator status for table rows
 * and a drawable for legend entries. Neither when has an else branch, so a new tier must be mapped
 * in both before they compile. UNKNOWN yields null in both.
 */
package standings.ui.mapper

import androidx.annotation.DrawableRes
import app.league.model.QualificationTier
import com.fenretia.wallet.components.standingsindicator.StandingsIndicatorView
import com.fenretia.wallet.gui.components.ComponentResources

class StandingTypeUiMapper {

    fun toIndicatorStyle(type: QualificationTier): StandingsIndicatorView.StandingsStatus? {
        return when (type) {
            // Promotion tiers descend from POSITIVE through SECONDARY and NORMAL to PRESSED. The
            // two relegation tiers take ATTENTION and NEGATIVE.
            QualificationTier.TOP_TIER_QUALIFICATION -> StandingsIndicatorView.StandingsStatus.POSITIVE
            QualificationTier.SECOND_TIER_QUALIFICATION -> StandingsIndicatorView.StandingsStatus.SECONDARY
            QualificationTier.THIRD_TIER_QUALIFICATION -> StandingsIndicatorView.StandingsStatus.NORMAL
            QualificationTier.FOURTH_TIER_QUALIFICATION -> StandingsIndicatorView.StandingsStatus.PRESSED
            QualificationTier.RELEGATION_ZONE_PLAYOFF -> StandingsIndicatorView.StandingsStatus.ATTENTION
            QualificationTier.RELEGATION_ZONE -> StandingsIndicatorView.StandingsStatus.NEGATIVE
            // In LeagueStandingUiMapper, a null in the first slot removes the row's highlight.
            QualificationTier.UNKNOWN -> null
        }
    }

    @DrawableRes
    fun toDrawableRes(type: QualificationTier): Int? {
        return when (type) {
            // Icons follow the same tier order as the statuses, numbered 1 to 4 for promotion and
            // 1 to 2 for relegation.
            QualificationTier.TOP_TIER_QUALIFICATION -> ComponentResources.drawable.ic_ui_promotion_1
            QualificationTier.SECOND_TIER_QUALIFICATION -> ComponentResources.drawable.ic_ui_promotion_2
            QualificationTier.THIRD_TIER_QUALIFICATION -> ComponentResources.drawable.ic_ui_promotion_3
            QualificationTier.FOURTH_TIER_QUALIFICATION -> ComponentResources.drawable.ic_ui_promotion_4
            QualificationTier.RELEGATION_ZONE_PLAYOFF -> ComponentResources.drawable.ic_ui_relegation_1
            QualificationTier.RELEGATION_ZONE -> ComponentResources.drawable.ic_ui_relegation_2
            // Null leaves the legend entry without an icon.
            QualificationTier.UNKNOWN -> null
        }
    }
}
