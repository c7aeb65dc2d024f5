package app.fund.icons

import balance.ui2.BalanceNameMapper
import ui.balance.BalanceIconMapper

/**
 * Resolves balance icons through the restricted fund [BalanceIconMapper].
 */
class GarteTorBalanceIconMapper(
    private val garteTorIconMapper: BalanceIconMapper
) : BalanceNameMapper {

    /**
     * Passes the name straight to drawableFor; any result, including for unknown names, comes back
     * unchanged.
     */
    override fun resolveIconRes(balanceName: String): Int {
        return garteTorIconMapper.drawableFor(balanceName)
    }
}
