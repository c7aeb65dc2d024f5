/*
 * Keeps local user account records through the account DAO, mostly as one-line delegations keyed
 * by id or email. The only step that adds logic hashes a customer id with MessageHasher. It then
 * stores that hash and the raw id on the account whose id comes from the customer shared
 * preferences.
 */
package app.activation.repository

import account.storage.AccountDao
import app.account.storage.UserAccount
import app.recaptcha.MessageHasher
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences

class UserAccountRepository(
    private val userAccountDao: AccountDao,
    private val sha256Helper: MessageHasher,
    private val customerSharedPreferences: CustomerSharedPreferences
) {
    suspend fun existsByEmail(email: String): Boolean =
        userAccountDao.isEmailRegistered(email)

    suspend fun saveUserAccount(userAccount: UserAccount) {
        // The fingerprint flag is nullable, and the comparison with true turns null into false.
        userAccountDao.insertAccount(userAccount.email, userAccount.isFingerprintEnabled == true)
    }

    suspend fun deleteUserAccount(customerId: Long) {
        userAccountDao.deleteAccountById(customerId)
    }

    suspend fun getAllUserAccounts(): List<UserAccount> {
        return userAccountDao.getAllAccounts()
    }

    suspend fun getUserAccount(id: Long): UserAccount? {
        return userAccountDao.getAccountByCustomerId(id)
    }

    suspend fun getUserAccountByEmail(email: String): UserAccount? {
        return userAccountDao.getAccountByEmail(email)
    }

    suspend fun findUserAccountById(id: Long): UserAccount? {
        return userAccountDao.getAccountById(id)
    }

    /**
     * Reads the stored continue-button flag. A null from the DAO is passed through.
     */
    suspend fun isActivated(id: Long):Boolean? {
        return userAccountDao.isContinueButtonClicked(id)
    }

    suspend fun getStartedFrom(id: Long):String? {
        return userAccountDao.getStartedFrom(id)
    }

    /**
     * The attempt count is stored as the bad PIN count.
     */
    suspend fun updateAttemptCount(id: Long, attemptCount: Int){
        userAccountDao.updateBadPinCount(id, attemptCount)
    }

    /**
     * Reuses insertAccount, the same DAO call saveUserAccount makes, with the given email and
     * flag.
     */
    suspend fun setFingerprintEnabled(email: String, isFingerprintEnabled: Boolean) {
        userAccountDao.insertAccount(email, isFingerprintEnabled)
    }

    /**
     * For example, customer id 42 is hashed as the string "42". The hash and 42 are then written
     * to the default account, not to an account looked up by customerId.
     */
    suspend fun storeCustomerHash(customerId: Long) {
        val hashedCustomerId = sha256Helper.hash(customerId.toString())
        userAccountDao.updateCustomerIdHash(customerSharedPreferences.defaultAccountId, hashedCustomerId, customerId)
    }

    suspend fun setStartedFrom(id: Long, startedFrom: String?) {
        userAccountDao.updateStartedFrom(id, startedFrom)
    }

    suspend fun setClicked(id: Long, clicked: Boolean) {
        userAccountDao.updateContinueButtonClicked(id, clicked)
    }

}
