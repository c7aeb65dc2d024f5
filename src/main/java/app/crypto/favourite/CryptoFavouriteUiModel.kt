package app.crypto.favourite

data class CryptoFavouriteUiModel(
    val baseCurrencyId: String,
    val baseCurrencyDisplayCode: String,
    val quoteCurrencyId: String,
    val subtitle: String,
    val price: String,
    val isInMaintenance: Boolean,
    val hasRates: Boolean,
    val chartData: ChartDataUiModel
) : Comparable<CryptoFavouriteUiModel> {

    /**
     * Only other is checked, so this sorts before BTC-quoted items and after all others.
     */
    override fun compareTo(other: CryptoFavouriteUiModel): Int =
        if (other.quoteCurrencyId == "BTC") -1 else 1
}
