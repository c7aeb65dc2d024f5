/*
 * Maps a trade balances response into UI models. The trading balance is copied field by field, and
 * each ineligible balance becomes its own item.
 */
package app.exchange2

import app.crypto.exchange.BalancesUiModel
import app.crypto.exchange.IneligibleBalanceUiModel
import app.crypto.exchange.TradingBalanceUiModel
import com.fenretia.wallet.crypto.data.network.model.Balance
import com.fenretia.wallet.crypto.data.network.model.TradeBalance
import com.fenretia.wallet.crypto.data.network.model.TradeBalancesResponse

class TradeBalancesMapper {

    private fun toBalanceItem(balance: Balance): IneligibleBalanceUiModel = IneligibleBalanceUiModel(
        balanceName = balance.balanceName,
        displayAvailableAmount = balance.displayAvailableAmount
    )

    private fun toTradeBalanceItem(tradeBalance: TradeBalance): TradingBalanceUiModel = TradingBalanceUiModel(
        amount = tradeBalance.amount,
        displayAmount = tradeBalance.displayAmount,
        currency = tradeBalance.currency
    )

    /**
     * A null ineligibleBalances list stays null rather than becoming empty. A non-null list maps
     * item by item, keeping its order.
     */
    fun map(tradeBalancesResponse: TradeBalancesResponse) = BalancesUiModel(
        tradingBalance = toTradeBalanceItem(tradeBalancesResponse.tradingBalance),
        ineligibleBalances = tradeBalancesResponse.ineligibleBalances?.map {
            toBalanceItem(it)
        }
    )
}
