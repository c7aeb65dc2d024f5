/*
 * Maps one Country to a list of State values synchronously.
 */
package session

import com.fenretia.wallet.commons.api.model.Country
import wallet.model.State

interface CountryWalletMapper {
    fun getWalletsForCountry(value: Country): List<State>
}
