/*
 * Builds a fixed list of three verification options, each pairing a title and a description from
 * AdditionalDetailsContract with an illustration drawable. The PlaidOption argument is never read,
 * so every call returns the same three entries in the same order.
 */
package app.bav.options

import app.bav.contract.AdditionalDetailsContract
import app.plaid.PlaidOption
import app.verification2.TorteBexOptions as VerificationOptions
import com.fenretia.wallet.gui.components.ComponentResources

class PlaidOptionFactory {
    fun createOptions(@Suppress("UNUSED_PARAMETER") plaidOption: PlaidOption): List<VerificationOptions> {
        // Each call builds a new list, so changes one caller makes to its list never reach another
        // caller's list.
        return mutableListOf<VerificationOptions>().apply {
            add(
                VerificationOptions(
                    AdditionalDetailsContract.verifyAccountTitle,
                    AdditionalDetailsContract.verifyAccountDescription,
                    ComponentResources.drawable.ic_il_bank_success
                )
            )

            add(
                VerificationOptions(
                    AdditionalDetailsContract.idScanTitle,
                    AdditionalDetailsContract.idScanDescription,
                    ComponentResources.drawable.ic_il_camera
                )
            )

            add(
                VerificationOptions(
                    AdditionalDetailsContract.idMobileTitle,
                    AdditionalDetailsContract.idMobileDescription,
                    ComponentResources.drawable.ic_il_checklist
                )
            )
        }
    }
}
