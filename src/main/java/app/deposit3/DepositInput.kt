/*
 * Deposit launch input; every field has a default, so DepositInput() means no toolbar title, a new
 * DepositContext and no initial state.
 */
package app.deposit3

import androidx.annotation.StringRes
import deposit.DepositContext
import deposit.InitialDepositState

data class DepositInput(
    @StringRes val initialScreenToolbarTitleResId: Int? = null,
    val depositContext: DepositContext = DepositContext(),
    val initialDepositState: InitialDepositState? = null
)
