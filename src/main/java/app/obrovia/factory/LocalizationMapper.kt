/*
 * Copies the response's language and localizations fields one-to-one into a Localizations value,
 * with no filtering or defaults.
 */
package app.obrovia.factory

import app.attestation.Localizations
import com.fenretia.wallet.obrovia.data.network.model.GetLocalizationsResponse

class LocalizationMapper {

    fun toLocalization(response: GetLocalizationsResponse) : Localizations{
        return Localizations(
            language = response.language,
            map = response.localizations
        )
    }



}
