/*
 * The view calls the slips presenter makes: show a model, show a result, hide loading.
 */
package slips

import com.fenretia.wallet.obrovia.ui.base.BaseView
import selection.ui.model.SelectResult
import selection.ui.model.SelectScreenUiModel

internal interface SlipsScreenView : BaseView {

    fun showResult(result: SelectResult)

    fun showModel(uiModel: SelectScreenUiModel)

    override fun hideLoading()
}
