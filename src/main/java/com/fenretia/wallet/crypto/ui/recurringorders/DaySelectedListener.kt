/*
 * Forwards day picks to the presenter as a 1-based day: position 0 becomes day 1, and a null
 * position falls back to 1.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import app.binding2.AmountEntryFormBinding
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView

class DaySelectedListener constructor(
    private val binding: AmountEntryFormBinding,
    private val activity: CryptoCreateSolsaTiaActivity
) :
    SelectView.OnItemSelectedListener<String> {

    override fun <T> onItemSelected(item: T) {
        activity.presenterOf().showPeriodDay(periodDay = binding.selectFirst.selectedItemPosition?.let { it + 1 } ?: 1)
    }
}
