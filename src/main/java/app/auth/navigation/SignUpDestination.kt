/*
 * Defines the sign-up routes as destinations; only ObroVia carries data, a data-preferences
 * config.
 */
package app.auth.navigation

import app.consent.prefs.DataPrefsConfig

interface SignUpDestination {

    data class ObroVia(val dataPrefsConfig: DataPrefsConfig) : SignUpDestination

    data object OldRegistration : SignUpDestination

    data object DataPreferences : SignUpDestination
}
