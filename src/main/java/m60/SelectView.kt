package m60

import com.fenretia.wallet.obrovia.ui.base.BaseView
import o60.SelectUiModel
import o60.SelectedNames

/**
 * View contract of the sign-up select screen, implemented by ObroViaSelectActivity.
 */
interface SelectView : BaseView {

    fun showSelectedNames(selectedNames: SelectedNames)

    fun updateUiModel(uiModel: SelectUiModel)

    fun reset()
}
