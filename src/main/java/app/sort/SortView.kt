/*
 * Display contract the sort presenter drives: it shows sort options and the chosen option,
 * favourite currencies, a currency pair, content text, regulatory configuration or an empty state,
 * on top of progress and error display.
 */
package app.sort

import app.auth3.ProgressErrorView
import app.crypto.favourite.CryptoFavouriteUiModel
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import app.crypto2.CryptoSortingUiModel
import app.model4.SortOption

interface SortView : ProgressErrorView {
    fun showRegulatoryConfig(config: RegulatoryActivityInput)
    fun showViewByText(viewByText: String)
    /**
     * Redeclared from ProgressErrorView with the same signature, so one implementation satisfies
     * both.
     */
    override fun hideLoading()
    fun showSortOptions(sortOptions: List<CryptoSortingUiModel>)
    fun selectSortType(sortType: SortOption)
    fun hideSortOptions()
    fun showFavouriteCurrencies(favouriteCurrencies: List<CryptoFavouriteUiModel>, animationDelay: Long)
    fun showContent(content: String)
    fun showFavourites(favouriteCurrencies: List<CryptoFavouriteUiModel>)
    override fun hideProgress()
    fun showSortName(sortName: String)
    fun showCurrencyPair(baseCurrencyId: String, quoteCurrencyId: String)
    fun showEmptyState()
}
