/*
 * Copies a crypto disclaimer's key, title, content and links one-to-one into its UI model.
 */
package app.crypto

import app.crypto.model.CryptoDisclaimer
import app.crypto2.CryptoDisclaimerUiModel

class CryptoDisclaimerMapper {

    fun map(disclaimer: CryptoDisclaimer): CryptoDisclaimerUiModel =
        CryptoDisclaimerUiModel(disclaimer.key, disclaimer.title, disclaimer.content, disclaimer.links)
}
