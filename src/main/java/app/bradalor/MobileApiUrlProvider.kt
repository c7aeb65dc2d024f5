package app.bradalor

import session.IdentifierSource

/**
 * The identifier is a constant, so every instance returns the same URL.
 */
class MobileApiUrlProvider() : IdentifierSource {
    override val identifier: String
        get() = "https://mobile-api.example/mobile/"
}
