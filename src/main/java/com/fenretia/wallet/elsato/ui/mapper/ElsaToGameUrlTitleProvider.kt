/*
 * Supplies localized page titles as a KeyValueStore for two fixed keys, returning null for any
 * other key so a caller can tell an unknown key from a found title.
 */
package com.fenretia.wallet.elsato.ui.mapper

import android.content.res.Resources
import app.resources6.StringResources
import welsavik.KeyValueStore

class ElsaToGameUrlTitleProvider(
    private val resources: Resources
) : KeyValueStore {

    override operator fun get(key: String): String? {
        return when (key) {
            "SKRILL_FINAL_SCORE" -> resources.getString(StringResources.finalScoreTitle)
            "MATCH_DETAILS" -> resources.getString(StringResources.matchDetails)
            else -> null
        }
    }
}
