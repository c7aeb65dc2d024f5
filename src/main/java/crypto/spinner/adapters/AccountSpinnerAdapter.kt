/*
 * Lets a material spinner list deposit issuers by passing the base adapter a mapper that supplies
 * each issuer's labels and icon.
 */
package crypto.spinner.adapters

import com.fenretia.wallet.gui.legacycomponents.spinner.BaseMaterialSpinnerAdapter
import deposit6.DepositIssuer

internal class AccountSpinnerAdapter : BaseMaterialSpinnerAdapter<DepositIssuer>(AccountItemMapper()) {

    private class AccountItemMapper : BaseMaterialSpinnerAdapter.ItemMapper<DepositIssuer> {
        /**
         * The drop-down label is the raw id, while the view label below uses the readable name.
         */
        override fun getDropDownLabel(item: DepositIssuer): String {
            return item.id
        }

        override fun getViewLabel(item: DepositIssuer): String {
            return item.name
        }

        override fun getIcon(item: DepositIssuer): Int {
            // Zero is Android's null resource id, so no issuer gets an icon.
            return 0
        }
    }
}
