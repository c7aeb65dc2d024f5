/*
 * Lets a material spinner list allowed deposit currencies by passing the base adapter a mapper
 * that gives each value's labels and icon.
 */
package crypto.spinner.adapters

import com.fenretia.wallet.gui.legacycomponents.spinner.BaseMaterialSpinnerAdapter
import deposit6.DepositAllowedValue

internal class CurrencySpinnerAdapter : BaseMaterialSpinnerAdapter<DepositAllowedValue>(CurrencyItemMapper()) {

    private class CurrencyItemMapper : BaseMaterialSpinnerAdapter.ItemMapper<DepositAllowedValue> {
        /**
         * The drop-down label shows the code, while the view label below shows the display name.
         */
        override fun getDropDownLabel(item: DepositAllowedValue): String {
            return item.code
        }

        override fun getViewLabel(item: DepositAllowedValue): String {
            return item.displayName
        }

        /**
         * Zero is Android's null resource id, so no currency gets an icon.
         */
        override fun getIcon(item: DepositAllowedValue): Int {
            return 0
        }
    }
}
