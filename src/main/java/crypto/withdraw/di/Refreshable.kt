package crypto.withdraw.di

/**
 * Passed, possibly null, as the callback of EvmeBexWidgetContract.startFlow.
 */
interface Refreshable {
    fun refresh()
}
