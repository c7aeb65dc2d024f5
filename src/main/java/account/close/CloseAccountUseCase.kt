/*
 * Forwards account closing and its status lookup straight to the service, adding no logic.
 */
package account.close

class CloseAccountUseCase(private val closeAccountService: CloseAccountService) {

    suspend fun closeAccount() {
        closeAccountService.closeAccount()
    }

    suspend fun getCloseAccountStatus(): String {
        return closeAccountService.getCloseAccountStatus()
    }
}
