/*
 * Spinner adapter for plain strings in which each string is both its view label and its dropdown
 * label, and getIcon returns 0 for every item.
 */
package com.fenretia.wallet.gui.legacycomponents.spinner

open class StringAdapter : BaseMaterialSpinnerAdapter<String>(itemMapper) {
    companion object {
        private val itemMapper: ItemMapper<String> = object : ItemMapper<String> {
            override fun getViewLabel(item: String) = item
            override fun getIcon(item: String) = 0
            override fun getDropDownLabel(item: String) = item
        }
    }
}
