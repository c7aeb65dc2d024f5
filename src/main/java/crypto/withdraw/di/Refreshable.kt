package crypto.withdraw.di

/**
 * Passed, possibly null, as the callback of CryptoRegulatoryView.startFlow.
 */
interface Refreshable {
    fun refresh()
}
