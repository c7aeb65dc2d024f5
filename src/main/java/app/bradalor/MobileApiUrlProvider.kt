package app.bradalor

import session.IdentifierSource

/**
 * The identifier is a constant, so every instance returns the same URL. The system property
 * wallet.baseUrl (e.g. http://127.0.0.1:<port>/, ending in "/") replaces it, to point the app at a
 * local server.
 */
class MobileApiUrlProvider() : IdentifierSource {
    override fun getIdentifier(): String =
        System.getProperty("wallet.baseUrl", "https://mobile-api.example/mobile/")
}
