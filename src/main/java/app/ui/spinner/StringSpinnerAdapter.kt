/*
 * Lets the material spinner show plain strings, using each string unchanged as both its closed and
 * drop-down label and returning 0 for every icon.
 */
package app.ui.spinner

import com.fenretia.wallet.gui.legacycomponents.spinner.BaseMaterialSpinnerAdapter

class StringSpinnerAdapter : BaseMaterialSpinnerAdapter<String>(StringItemMapper()) {
    private class StringItemMapper : BaseMaterialSpinnerAdapter.ItemMapper<String> {
        override fun getViewLabel(item: String): String = item
        override fun getDropDownLabel(item: String): String = item
        override fun getIcon(item: String): Int = 0
    }
}
