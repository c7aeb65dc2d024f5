/*
 * Retrofit endpoint that fetches all currencies from the v2 currencies path.
 */
package app.wallet.api

import com.fenretia.wallet.commons.api.model.Currency
import retrofit2.http.GET

@JvmSuppressWildcards
interface CurrencyApi {
    @GET("v2/currencies")
    suspend fun getCurrencies(): List<Currency>
}
