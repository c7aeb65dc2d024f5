/*
 * Presenter contract for a sort screen bound to SortView: it opens and dismisses the sort sheet,
 * applies or changes the sort option, and takes currency pair and regulatory results.
 */
package app.sort

import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import app.model4.SortOption
import app.mvp.MvpPresenter

interface SortListener : MvpPresenter<SortView> {
    fun showSortBottomSheet(selectedSortType: SortOption, cryptoSortingBottomSheetIsAdded: Boolean)
    fun dismissSortSheet()
    fun onCurrencyPairSelected(
        baseCurrencyId: String,
        quoteCurrencyId: String
    )
    fun onSortApplied(
        sortType: SortOption,
        sortName: String,
        cryptoSortingBottomSheetIsAdded: Boolean
    )
    fun onSortTypeChanged(sortType: SortOption)
    fun onRegulatoryResult(result: RegulatoryResult)
}
