package torvidex.list

import deposit.verification.DepositPresenter

interface TorviDexListPresenterContract : DepositPresenter<TorviDexListView> {

    fun init()

    /**
     * Only asks for confirmation; the stop itself happens in onConfirmStopTorviDexClicked.
     */
    fun onStopTorviDexClicked(id: Long, currencyName: String)

    fun onConfirmStopTorviDexClicked(id: Long, currencyName: String)
}
