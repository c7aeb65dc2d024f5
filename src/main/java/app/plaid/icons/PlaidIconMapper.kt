/*
 * Maps each PlaidOption to a drawable id for its empty and success states. Neither when has an
 * else branch, so every new option must be added here before the code compiles.
 */
package app.plaid.icons

import app.plaid.PlaidOption
import com.fenretia.wallet.gui.components.R

class PlaidIconMapper {

    fun getEmptyStateIcon(plaidOption: PlaidOption): Int = when(plaidOption) {
        PlaidOption.ACH -> R.drawable.ic_il_ach_empty
        PlaidOption.EFT -> R.drawable.ic_il_bank_empty
    }

    fun getSuccessIcon(plaidOption: PlaidOption): Int = when(plaidOption) {
        PlaidOption.ACH -> R.drawable.ic_il_bank_success
        PlaidOption.EFT -> R.drawable.ic_il_bank_success
    }
}
