package com.fenretia.wallet.userprofile.data.network.error

/**
 * Profile request failures that the screens tell apart; closing the account fails with one of
 * these while money (fiat or crypto) is left in the account.
 */
sealed class UserProfileDataException(message: String? = null) : Exception(message) {

    class AvailableBalance(message: String? = null) : UserProfileDataException(message)

    class AvailableCryptoBalance(message: String? = null) : UserProfileDataException(message)
}
