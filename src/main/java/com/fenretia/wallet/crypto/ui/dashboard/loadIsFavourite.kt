/*
 * Reports whether a currency is a favourite, treating a failed lookup as false.
 */
package com.fenretia.wallet.crypto.ui.dashboard

internal suspend fun CryptoDetailsPresenter.loadIsFavourite(crypto: String) : Boolean{
    return isFiatFavouriteUseCase(crypto).getOrDefault(false)
}
