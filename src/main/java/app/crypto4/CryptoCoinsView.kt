/*
 * Contract for a crypto coin screen, so calling code can drive the loading, empty and list states,
 * the bottom-sheet options, the subtitle, currency selection and opening a coin's details.
 */
package app.crypto4

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.crypto.ui.CryptoCoinUiModel
import app.crypto.ui.CryptoWidgetBottomSheetOptionUiModel
import com.fenretia.wallet.commons.api.model.Currency

interface CryptoCoinsView : ProgressErrorView {

    override fun showLoading()
    override fun hideLoading()
    fun showEmptyState()
    fun showCryptoCoins(cryptoCoins: List<CryptoCoinUiModel>)
    fun showListItems(listItems: List<CryptoWidgetBottomSheetOptionUiModel>)
    fun setSubtitle(@StringRes subtitleResId: Int)
    fun showCryptoCurrencies(cryptoCurrencies: List<Currency?>)
    fun selectCurrency(currencyId: String)
    fun openCoinDetails(item: CryptoCoinUiModel)
}
