/*
 * Closed set of 22 failure cases for money-transfer data calls, each a singleton Throwable
 * subclass. Because the class is sealed, a when over these objects needs no else branch once every
 * case is listed, and adding a case makes such exhaustive whens fail to compile until handled.
 */
package com.fenretia.wallet.moneytransfer.data.network.error

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these classes.
 */
@Keep
sealed class MoneyTransferDataException : Throwable() {
    /**
     * As data objects, each has a readable toString equal to its name and compares equal only to
     * itself.
     */
    data object BlacklistedAccountNumber : MoneyTransferDataException()
    data object CustomerNotEligibleForPromo : MoneyTransferDataException()
    data object DiscountCampaignDisabled : MoneyTransferDataException()
    data object InvalidKey : MoneyTransferDataException()
    data object Maintenance : MoneyTransferDataException()
    data object NoCustomerId : MoneyTransferDataException()
    data object PromoAlreadyRegistered : MoneyTransferDataException()
    data object PromoConfigurationNotFound : MoneyTransferDataException()
    data object PromoExpiredKey : MoneyTransferDataException()
    data object PromoInvalidKey : MoneyTransferDataException()
    data object PromoNotActiveKey : MoneyTransferDataException()
    data object PromoUnavailableCountry : MoneyTransferDataException()
    /**
     * The Raf-prefixed cases mirror several Promo-prefixed ones, such as already registered and
     * unavailable country.
     */
    data object RafAlreadyRegistered : MoneyTransferDataException()
    data object RafConfigurationNotFound : MoneyTransferDataException()
    data object RafDisabled : MoneyTransferDataException()
    data object RafInactiveKey : MoneyTransferDataException()
    data object RafInvalidKey : MoneyTransferDataException()
    data object RafMaxRefereesReached : MoneyTransferDataException()
    data object RafSameKey : MoneyTransferDataException()
    data object RafUnavailableCountry : MoneyTransferDataException()
    data object RecipientDateOfBirthRequiredCode : MoneyTransferDataException()
    data object StampExpired : MoneyTransferDataException()
}
