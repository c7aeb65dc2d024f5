/*
 * Maps a withdraw instruments response into the withdraw configuration, using a title read from
 * resources rather than from the response.
 */
package app.withdraw.mapping

import android.content.res.Resources
import app.fxrate.StringIds
import app.form.EvmeBexConfiguration
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawInstrumentsResponse

class WithdrawInstrumentMapper(
    private val resources: Resources,
) {
    /**
     * Ineligible balances go through toBalances, so a null list becomes an empty one.
     */
    fun toWithdrawInstrument(withdrawInstrument: WithdrawInstrumentsResponse) = EvmeBexConfiguration(
        displayEligibleBalance = withdrawInstrument.displayEligibleBalance.toBigDecimal(),
        feeCurrency = withdrawInstrument.feeCurrency,
        title = resources.getString(StringIds.withdrawAccountIdText),
        ineligibleBalances = withdrawInstrument.ineligibleBalances.toBalances()
    )
}
