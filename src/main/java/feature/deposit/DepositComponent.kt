/*
 * Contract exposing the deposit details, amount holder and context of a deposit.
 */
package feature.deposit

import app.deposit.model.AmountHolder
import deposit.DepositContext

interface DepositComponent {

    fun getDepositDetails(): DepositDetails

    fun getDepositFlow(): AmountHolder

    fun getDepositContext(): DepositContext
}
