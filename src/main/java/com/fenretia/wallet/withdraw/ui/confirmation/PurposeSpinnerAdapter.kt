/*
 * Material spinner adapter for withdrawal purposes, using each purpose's text as both the selected
 * label and the dropdown label.
 */
package com.fenretia.wallet.withdraw.ui.confirmation

import com.fenretia.wallet.gui.legacycomponents.spinner.BaseMaterialSpinnerAdapter
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsPurpose

class PurposeSpinnerAdapter : BaseMaterialSpinnerAdapter<WithdrawFundsPurpose>(PurposeItemMapper()) {

    private class PurposeItemMapper : ItemMapper<WithdrawFundsPurpose> {

        override fun getViewLabel(item: WithdrawFundsPurpose): String = item.text

        override fun getDropDownLabel(item: WithdrawFundsPurpose): String = item.text

        /**
         * Every purpose gets the same icon value of 0.
         */
        override fun getIcon(item: WithdrawFundsPurpose): Int = 0
    }
}
