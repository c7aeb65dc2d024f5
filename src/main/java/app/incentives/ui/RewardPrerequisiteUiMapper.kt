/*
 * Styles a reward row as NORMAL only when its prerequisite has a zero amount and no currency id;
 * any other prerequisite, even zero with a currency, gives NORMAL_DISABLED.
 */
package app.incentives.ui

import app.points.Prerequisite
import com.fenretia.wallet.components.listitem.ListItemAutoHeightView
import java.math.BigDecimal

class RewardPrerequisiteUiMapper {
    fun toListItemType(prerequisite: Prerequisite) =
        if (prerequisite.amount.compareTo(BigDecimal.ZERO) == 0 && prerequisite.currencyId.isEmpty()) {
            ListItemAutoHeightView.Type.NORMAL
        } else {
            ListItemAutoHeightView.Type.NORMAL_DISABLED
        }
}
