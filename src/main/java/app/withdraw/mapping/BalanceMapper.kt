/*
 * Maps balance responses to withdraw balances, one per entry in the same order, treating a null
 * list as empty.
 */
package app.withdraw.mapping

import app.form.WithdrawBalance
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.BalanceResponse

fun List<BalanceResponse>?.toBalances(): List<WithdrawBalance> {
    return this.orEmpty().map { balance ->
        WithdrawBalance(
            name = balance.balanceName,
            availableAmount = balance.displayAvailableAmount
        )
    }
}
