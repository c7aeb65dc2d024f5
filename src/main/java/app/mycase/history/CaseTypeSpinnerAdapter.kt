/*
 * Spinner adapter for deposit options that labels each item with its name, both in the collapsed
 * view and in the dropdown.
 */
package app.mycase.history

import app.cases.model.DepositOptionUiModel
import com.fenretia.wallet.gui.legacycomponents.spinner.BaseMaterialSpinnerAdapter

internal class CaseTypeSpinnerAdapter :
    BaseMaterialSpinnerAdapter<DepositOptionUiModel>(CaseTypeItemMapper()) {

    private class CaseTypeItemMapper : BaseMaterialSpinnerAdapter.ItemMapper<DepositOptionUiModel> {

        override fun getViewLabel(item: DepositOptionUiModel): String = item.name

        /**
         * Every item reports 0 instead of a drawable id.
         */
        override fun getIcon(item: DepositOptionUiModel): Int = 0

        override fun getDropDownLabel(item: DepositOptionUiModel): String = item.name
    }
}
