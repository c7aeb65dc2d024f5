/*
 * Pairs a MessageParams with a DataPrefsConfig so both travel as one value.
 */
package app.config2

import app.consent.prefs.DataPrefsConfig
import app.consent.prefs.MessageParams

data class DeepLinkInput(val deepLinkConfig: MessageParams, val dataPrefsConfig: DataPrefsConfig)
