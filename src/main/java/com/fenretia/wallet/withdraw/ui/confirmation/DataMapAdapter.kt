/*
 * Spinner adapter that shows a map's keys as labels and turns a selected position back into the
 * matching map value.
 */
package com.fenretia.wallet.withdraw.ui.confirmation

import com.fenretia.wallet.gui.legacycomponents.spinner.StringAdapter

class DataMapAdapter(private val dataMap: Map<String, String>) : StringAdapter() {

    init {
        setData(dataMap.keys.toList())
    }

    fun getValueAt(position: Int) = dataMap[getItem(position)]
}
