/*
 * Presenter contract for IdDocumentView: the view passes it a selected position, a returned
 * SearchResult, lists of ValidTypesUiModel with nullable entries, and the passed option.
 */
package belsalor

import app.mvp.MvpPresenter
import com.fenretia.wallet.risk.api.search.model.SearchResult
import com.fenretia.wallet.risk.ui.uslimits.data.ValidTypesUiModel

interface BelreTorContract : MvpPresenter<IdDocumentView> {
    fun setSelectedPosition(position: Int?)
    fun handleActivityResult(activityResult: SearchResult)
    fun showValidTypesAt(validTypes: List<ValidTypesUiModel?>, position: Int?)
    fun showValidTypes(validTypes: List<ValidTypesUiModel?>)
    fun showOption(passedOption: String?)
}
