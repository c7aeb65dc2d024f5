package account.close

import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The account-closure calls of the wallet server, as CloseAccountUseCase uses them. A failure
 * that the screens tell apart (money left in the account) comes as a UserProfileDataException.
 * The paths sit under the customer path the wallet server answers (v2/customers/me).
 */
interface CloseAccountService {

    @POST("v2/customers/me/account-closure")
    suspend fun closeAccount()

    /** The address of the page about closing an account, which the closure screen links to. */
    @GET("v2/customers/me/account-closure")
    suspend fun getCloseAccountStatus(): String
}
