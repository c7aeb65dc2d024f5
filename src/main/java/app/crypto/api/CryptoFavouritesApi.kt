package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.AddCryptoFavouriteRequest
import com.fenretia.wallet.crypto.data.network.model.DeleteCryptoFavouriteRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

/**
 * Reads, adds and removes favourite currencies at a single path, told apart only by HTTP method.
 */
interface CryptoFavouritesApi {

    @GET("crypto/v1/favourites")
    suspend fun getFavourites(): List<String>

    @POST("crypto/v1/favourites")
    suspend fun addFavourite(@Body params: AddCryptoFavouriteRequest): Response<Unit>

    @HTTP(method = "DELETE", path = "crypto/v1/favourites", hasBody = true)
    suspend fun removeFavourite(@Body params: DeleteCryptoFavouriteRequest): Response<Unit>
}
