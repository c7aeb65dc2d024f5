/*
 * Copies a disclaimer response into the domain disclaimer field for field (key, title, content and
 * links) with no conversion.
 */
package app.crypto.mapper

import app.crypto.model.CryptoDisclaimer
import com.fenretia.wallet.crypto.data.network.model.CryptoDisclaimerResponse

class CryptoDisclaimerMapper {
    fun mapDisclaimer(response: CryptoDisclaimerResponse) =
        CryptoDisclaimer(
            key = response.key,
            title = response.title,
            content = response.content,
            links = response.links
        )
}
