/*
 * Reads the page URI's title query parameter and uses it as a key into the injected stores.
 * Returns the first non-empty value, or null if the parameter is missing or no store yields text.
 */
package com.fenretia.wallet.web.ui.utils

import android.net.Uri
import welsavik.KeyValueStore

/**
 * Extracts title of the WebView page from the URL of the page.
 */
internal class WebViewUrlTitleExtractor(
    private val titleResolvers: Set<@JvmSuppressWildcards KeyValueStore>
) {
    fun extractTitle(uri: Uri): String? {
        return uri
            .getTitleQueryParameter()
            ?.let { resolveTitle(it) }
    }

    private fun Uri.getTitleQueryParameter(): String? {
        return getQueryParameter(TITLE_QUERY_PARAMETER)
    }

    /**
     * The sequence is lazy, so it stops querying stores at the first non-empty value.
     */
    private fun resolveTitle(key: String): String? {
        return titleResolvers.asSequence()
            .map { it.get(key) }
            .firstOrNull { it.orEmpty().isNotEmpty() }
    }

    companion object {
        private const val TITLE_QUERY_PARAMETER = "title"
    }
}
