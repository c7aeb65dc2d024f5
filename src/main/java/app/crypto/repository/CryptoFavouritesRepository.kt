/*
 * Forwards favourite changes and lookups to the favourites API, wrapping each currency id in its
 * request object. Nothing is cached, so getFavourites returns the server's list on every call.
 */
package app.crypto.repository

import app.crypto.api.CryptoFavouritesApi
import com.fenretia.wallet.crypto.data.network.model.AddCryptoFavouriteRequest
import com.fenretia.wallet.crypto.data.network.model.DeleteCryptoFavouriteRequest

class CryptoFavouritesRepository(
    private val favouritesService: CryptoFavouritesApi
) {

    suspend fun addFavourite(currencyId: String) {
        favouritesService.addFavourite(AddCryptoFavouriteRequest(currencyId))
    }

    suspend fun getFavourites(): List<String> {
        return favouritesService.getFavourites()
    }

    suspend fun removeFavourite(currencyId: String) {
        favouritesService.removeFavourite(DeleteCryptoFavouriteRequest(currencyId))
    }
}
