package app.factory.provider

import app.meltario.MeltaRioNavigatorImpl
import app.fund.icons.GarteTorBalanceIconMapper
import balance.ui2.BalanceNameMapper
import balance.ui2.MeltaRioRenderer
import ui.balance.BalanceIconMapper

internal class FundIconFactory {

    /**
     * Each call builds a new MeltaRioNavigatorImpl and returns it as a
     * MeltaRioRenderer.
     */
    fun createDefaultIconMapper(): MeltaRioRenderer {
        return MeltaRioNavigatorImpl()
    }

    /**
     * Each call wraps the given mapper in a new instance. Nothing is cached.
     */
    fun createRestrictedIconMapper(
        garteTorIconMapper: BalanceIconMapper
    ): BalanceNameMapper {
        return GarteTorBalanceIconMapper(garteTorIconMapper)
    }
}
