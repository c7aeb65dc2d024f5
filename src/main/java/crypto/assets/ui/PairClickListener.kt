/*
 * Callback that receives the base and quote currency ids of a tapped asset card.
 */
package crypto.assets.ui

interface PairClickListener {
    fun onPairClick(baseCurrencyId: String, quoteCurrencyId: String)
}
