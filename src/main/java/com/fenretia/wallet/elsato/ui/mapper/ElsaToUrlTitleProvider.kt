/*
 * Turns the "title" query parameter of a game URI into a localized screen title, and returns an
 * empty string for any other value.
 */
package com.fenretia.wallet.elsato.ui.mapper

import android.content.res.Resources
import android.net.Uri
import res.StringResources

internal class ElsaToUrlTitleProvider(private val resources: Resources) {

    private fun getTitleParameter(gameUri: Uri) = gameUri.getQueryParameter("title")

    /**
     * A missing parameter arrives here as null and falls to the else branch. Matching is exact, so
     * "match_details" also gives "".
     */
    private fun getTitleForKey(key: String?) = when (key) {
        "MATCH_DETAILS" -> resources.getString(StringResources.matchDetailsTitle)
        "SKRILL_FINAL_SCORE" -> resources.getString(StringResources.finalScoreTitle)
        else -> ""
    }

    fun getTitle(gameUri: Uri): String = getTitleParameter(gameUri)
        .run { getTitleForKey(this) }
}
