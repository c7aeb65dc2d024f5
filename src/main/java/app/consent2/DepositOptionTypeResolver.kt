/*
 * Maps a country to its bank deposit type and checks whether the user's phone number allows that
 * type. optionTypeForCountry returns ACH for the USA, EFT for Canada and UNKNOWN for any other
 * region.
 */
package app.consent2

import activityresult.CountryCodes
import activityresult.CountryRegion
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import deposit6.BankDepositOption
import deposit6.OptionType
import deposit6.UnknownDepositOption
import session.SessionStorage

class DepositOptionTypeResolver(
    private val depositRemoteConfig: DepositRemoteConfig,
    private val sessionStorage: SessionStorage,
) {
    fun optionTypeForCountry(countryId: String?): OptionType =
        when (CountryCodes.regionOf(countryId)) {
            CountryRegion.USA -> BankDepositOption.ACH
            CountryRegion.CANADA -> BankDepositOption.EFT
            else -> UnknownDepositOption.UNKNOWN
        }

    fun isBankAccountType(optionType: OptionType): Boolean = optionType == BankDepositOption.ACH || optionType == BankDepositOption.EFT

    /**
     * Checks the session phone number, not a country id: ACH needs a US-territory number, EFT
     * needs a Canadian one, and any other type is false.
     */
    fun isEnabledForCountry(optionType: OptionType): Boolean = when (optionType) {
        BankDepositOption.ACH -> CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())
        BankDepositOption.EFT -> CountryCodes.regionOf(sessionStorage.getPhoneNumber()) == CountryRegion.CANADA
        else -> false
    }
}
