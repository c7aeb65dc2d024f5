/*
 * Shared intent extra keys for the search screens, and SearchActivity returns its picked item
 * under EXTRA_ITEM.
 */
package com.fenretia.wallet.base.ui.search

interface SearchContract {

    companion object {
        const val EXTRA_ITEM = "extra_item"
        const val EXTRA_COUNTRY = "extra_country"
    }
}
