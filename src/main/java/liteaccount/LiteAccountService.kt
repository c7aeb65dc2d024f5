package liteaccount

import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.solvibex.skrillpayments.v2.data.model.me.LiteCustomer
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit API of the lite account (built in RetrofitModule.provideApiService): sends the lite
 * customer's details and gets the whole customer back. The endpoint path is not in the checkout;
 * this one is what the local wallet server stand-in answers.
 */
interface LiteAccountService {
    @POST("me/lite-account")
    suspend fun createLiteAccount(@Body liteCustomer: LiteCustomer): CustomerComposite
}
