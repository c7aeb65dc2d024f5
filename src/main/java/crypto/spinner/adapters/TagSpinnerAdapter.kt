/*
 * Lets a material spinner list deposit sub-options as tags by passing the base adapter a mapper
 * that gives labels and icon.
 */
package crypto.spinner.adapters

import com.fenretia.wallet.gui.legacycomponents.spinner.BaseMaterialSpinnerAdapter
import deposit6.DepositSubOption

internal class TagSpinnerAdapter : BaseMaterialSpinnerAdapter<DepositSubOption>(TagItemMapper()) {

    private class TagItemMapper : BaseMaterialSpinnerAdapter.ItemMapper<DepositSubOption> {
        /**
         * The drop-down label uses the code, while the view label below uses the name.
         */
        override fun getDropDownLabel(item: DepositSubOption): String {
            return item.code
        }

        override fun getViewLabel(item: DepositSubOption): String {
            return item.name
        }

        /**
         * Zero is Android's null resource id, so no sub-option gets an icon.
         */
        override fun getIcon(item: DepositSubOption): Int {
            return 0
        }
    }
}
