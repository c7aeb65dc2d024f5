/*
 * Chooses the hook mode for a payment option: Interac e-Transfer is not hooked, and every other
 * option type gets the standard mode.
 */
package app.deposit6

import app.deposit.model.HookMode
import deposit6.AlternativeDepositOption
import deposit6.OptionType

class HookTypeResolver {

    fun getHookType(paymentOption: OptionType): HookMode =
        if (paymentOption is AlternativeDepositOption
            && paymentOption == AlternativeDepositOption.INTERAC_ETRANSFER
        ) {
            HookMode.NOT_HOOKED
        } else {
            HookMode.STANDARD
        }
}
