/*
 * Builds a UriDeepLinkConfiguration from an incoming Uri. The destination mapper picks a
 * destination from the joined path, and the resolver turns that destination into a root navigation
 * item and a navigation item. The query string is copied alongside as the source value and as a
 * flat parameter map.
 */
package com.fenretia.wallet.dashboard.ui.deeplink

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import app.deeplink.DeepLinkConfigurationResolver
import java.io.UnsupportedEncodingException

class DeepLinkConfigurationExtractor internal constructor(
    private val deepLinkConfigurationResolverMapper: DeepLinkConfigurationResolver,
    private val deepLinkDestinationMapper: DeepLinkDestinationMapper
) {

    /**
     * A repeated key yields only its first value here, so a query of a=1&a=2 stores a as 1.
     */
    private fun extractQueryParameters(uri: Uri): Map<String, String> {
        val queryParameters = mutableMapOf<String, String>()
        uri.queryParameterNames.forEach { key ->
            uri.getQueryParameter(key)?.let { value ->
                queryParameters[key] = value
            }
        }
        return queryParameters
    }

    @Throws(UnsupportedEncodingException::class)
    fun toConfiguration(uri: Uri): UriDeepLinkConfiguration {
        val configuration = deepLinkConfigurationResolverMapper.resolve(deepLinkDestinationMapper.resolve(uri))
        return UriDeepLinkConfiguration(
            rootNavigationItem = configuration.type,
            navigationItem = configuration.configuration,
            source = uri.getQueryParameter(QUERY_PARAM_SOURCE),
            params = extractQueryParameters(uri)
        )
    }

    companion object {
        @VisibleForTesting
        const val QUERY_PARAM_SOURCE = "source"
    }
}
