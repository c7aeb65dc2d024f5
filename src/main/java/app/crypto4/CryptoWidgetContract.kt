/*
 * Presenter contract for a crypto coins widget bound to a CryptoCoinsView: init, loading a chart
 * for a period and a list of currencies, showing one coin item, and toggling progress.
 */
package app.crypto4

import app.crypto.repository.ChartPeriod
import app.crypto.ui.CryptoCoinUiModel
import app.mvp.MvpPresenter
import com.fenretia.wallet.commons.api.model.Currency

interface CryptoWidgetContract : MvpPresenter<CryptoCoinsView> {
    fun init()
    fun showChart(chartPeriod: ChartPeriod, cryptoCurrencies: List<Currency?>)
    fun showCryptoItem(item: CryptoCoinUiModel)
    fun showProgress()
    fun hideProgress()
}
