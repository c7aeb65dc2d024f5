/*
 * Lets a material spinner list deposit banks as network choices by passing the base adapter a
 * mapper that gives labels and icon.
 */
package crypto.spinner.adapters

import com.fenretia.wallet.gui.legacycomponents.spinner.BaseMaterialSpinnerAdapter
import deposit6.DepositBank

internal class NetworkSpinnerAdapter : BaseMaterialSpinnerAdapter<DepositBank>(NetworkItemMapper()) {

    private class NetworkItemMapper : BaseMaterialSpinnerAdapter.ItemMapper<DepositBank> {
        /**
         * The drop-down label uses the code, while the view label below uses the name.
         */
        override fun getDropDownLabel(item: DepositBank): String {
            return item.code
        }

        override fun getViewLabel(item: DepositBank): String {
            return item.name
        }

        /**
         * Zero is Android's null resource id, so no bank gets an icon.
         */
        override fun getIcon(item: DepositBank): Int {
            return 0
        }
    }
}
