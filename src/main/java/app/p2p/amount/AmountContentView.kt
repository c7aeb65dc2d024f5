/*
 * Operations the amount screen's presenter can call on its view.
 */
package app.p2p.amount

import app.p2p.sendmoney.SendMoneyView

interface AmountContentView : SendMoneyView {
    fun showCurrency2(currencyId: String)
    fun hideLoading2()
    fun showDescription(description: String)
    fun showError()
}
