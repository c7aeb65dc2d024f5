/*
 * Builds the rows for the sort bottom sheet from string resources and flags the row whose
 * SortOption equals the one passed in. There are two sets: a two-row list with the change sort
 * before the default, and a four-row currency list whose fiat rows include the base currency id.
 */
package com.fenretia.wallet.crypto.ui.search

import android.content.res.Resources
import app.model4.SortOption
import app.crypto2.CryptoSortingUiModel
import app.fxrate.StringIds

class SortOptionsProvider(private val resources: Resources) {
    fun buildSortOptions(selectedSortType: SortOption): List<CryptoSortingUiModel> {
        val name = resources.getString(StringIds.sortByDefault)
        val change1d = resources.getString(StringIds.sortByChangeDescription)
        val trending = resources.getString(StringIds.sortByChangeTitle)

        // For example, with NAME selected neither row here is flagged, because only DEFAULT and
        // CHANGE are compared.
        val nameSort = CryptoSortingUiModel(name, name, SortOption.DEFAULT, selectedSortType == SortOption.DEFAULT)
        val changeSort = CryptoSortingUiModel(trending, change1d, SortOption.CHANGE, selectedSortType == SortOption.CHANGE)

        return listOf(changeSort, nameSort)
    }

    fun buildCurrencySortOptions(selectedSortType: SortOption, baseCurrencyId: String): List<CryptoSortingUiModel> {
        val name = resources.getString(StringIds.sortByName)
        // baseCurrencyId is passed as a format argument, so both fiat strings contain it; the
        // crypto strings take no argument.
        val change1dFiat = resources.getString(StringIds.sortByFiatChangeTitle, baseCurrencyId)
        val trendingFiat = resources.getString(StringIds.sortByFiatChangeDescription, baseCurrencyId)
        val change1dCrypto = resources.getString(StringIds.sortByCryptoChangeTitle)
        val trendingCrypto = resources.getString(StringIds.sortByCryptoChangeDescription)
        val recentlyAdded = resources.getString(StringIds.sortByRecentlyAdded)

        val change1dFiatSort = CryptoSortingUiModel(change1dFiat, trendingFiat, SortOption.CHANGE_FIAT, selectedSortType == SortOption.CHANGE_FIAT)
        val change1dCryptoSort = CryptoSortingUiModel(change1dCrypto, trendingCrypto, SortOption.CHANGE_CRYPTO, selectedSortType == SortOption.CHANGE_CRYPTO)
        val nameSort = CryptoSortingUiModel(name, name, SortOption.NAME, selectedSortType == SortOption.NAME)
        val recentlyAddedSort = CryptoSortingUiModel(recentlyAdded, recentlyAdded, SortOption.RECENTLY_ADDED, selectedSortType == SortOption.RECENTLY_ADDED)
        // The list order is the sheet order: fiat change, crypto change, name, recently added;
        // with NAME selected, only the third row is flagged.
        return listOf(change1dFiatSort, change1dCryptoSort, nameSort, recentlyAddedSort)
    }
}
