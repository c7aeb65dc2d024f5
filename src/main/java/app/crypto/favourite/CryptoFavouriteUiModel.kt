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
     * Items quoted in BTC sort after all others; items in the same group compare as equal.
     */
    override fun compareTo(other: CryptoFavouriteUiModel): Int =
        (quoteCurrencyId == "BTC").compareTo(other.quoteCurrencyId == "BTC")
}
