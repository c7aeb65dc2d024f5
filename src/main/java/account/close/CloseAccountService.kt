package account.close

/**
 * The account-closure calls of the wallet server, as CloseAccountUseCase uses them. A failure
 * that the screens tell apart (money left in the account) comes as a UserProfileDataException.
 */
interface CloseAccountService {

    suspend fun closeAccount()

    /** The current state of a closure request, as the server names it. */
    suspend fun getCloseAccountStatus(): String
}
