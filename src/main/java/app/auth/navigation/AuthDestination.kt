/*
 * Defines the auth screens as navigation destinations; only Register carries data, a deep-link
 * input.
 */
package app.auth.navigation

import app.config2.DeepLinkInput

interface AuthDestination {

    data object Login : AuthDestination

    data class Register(val deepLinkInput: DeepLinkInput) : AuthDestination

    data object DataPreferences : AuthDestination
}
