/*
 * Stamps every outgoing request with client headers driven by the HeaderKey enum: OS name and SDK
 * level, installation id, two labels from LocalizedLabels, the app locale tag and a TMX
 * device-profile session id. intercept copies the request into a builder, and applyHeaders walks
 * HeaderKey.values(), setting a value for each key handled in the when. applyDefaultHeaders then
 * runs on that same builder before the request proceeds. Every provider is queried on each
 * request, so a change in locale, installation id or device profile shows on the next call.
 */
package com.solvibex.skrillpayments.v2.network

import android.os.Build
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider
import app.errors.HeaderKey
import headers.applyDefaultHeaders
import session.LocalizedLabels
import networking.LocaleTagProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class MandatoryHeaderInterceptor(
    private val deviceProfileAndroidHelper: DeviceProfileAndroidHelper,
    private val installationIdProvider: InstallationIdProvider,
    private val versionHeadersProvider: LocalizedLabels,
    private val appLocaleProviderAndroidHelper: LocaleTagProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var requestBuilder = chain.request().newBuilder()
        // applyHeaders returns the builder it was given, through apply, so this reassignment keeps
        // the same object.
        requestBuilder = applyHeaders(requestBuilder)
        requestBuilder.applyDefaultHeaders()

        return chain.proceed(requestBuilder.build())
    }

    private fun applyHeaders(builder: Request.Builder): Request.Builder {
        return builder.apply {
            HeaderKey.values().forEach { header ->
                when (header) {
                    HeaderKey.HEADER_MOBILE_OS_VERSION -> {
                        // header() replaces any value stored under the key, so a value the caller
                        // set for any of these keys is overwritten.
                        header(header.key, HEADER_MOBILE_OS_VERSION_VALUE)
                    }

                    HeaderKey.HEADER_MOBILE_OS_NAME -> {
                        header(header.key, HEADER_MOBILE_OS_NAME_VALUE)
                    }

                    HeaderKey.HEADER_X_FORWARDED_DEVICE_ID -> {
                        header(header.key, installationIdProvider.getInstallationId())
                    }

                    HeaderKey.HEADER_USER_AGENT -> {
                        header(header.key, versionHeadersProvider.getSecondaryLabel())
                    }

                    HeaderKey.HEADER_MOBILE_APP_VERSION -> {
                        header(header.key, versionHeadersProvider.getPrimaryLabel())
                    }

                    HeaderKey.HEADER_PARAM_TMX -> {
                        // The TMX lookup is delegated because it is conditional; when the session
                        // id is empty, any value the caller already set for this key is left in
                        // place.
                        addTmxHeader(builder, header.key)
                    }

                    HeaderKey.HEADER_MOBILE_ACCEPT_LANGUAGE -> {
                        header(header.key, appLocaleProviderAndroidHelper.getLanguageTag())
                    }
                }
            }
        }
    }

    // The TMX header is only sent when a session id is available
    private fun addTmxHeader(builder: Request.Builder, headerKey: String){
        val tmxSessionId = deviceProfileAndroidHelper.getCurrentDeviceProfile().sessionId
        if (tmxSessionId.isNotEmpty()) {
            builder.header(headerKey, tmxSessionId)
        }
    }

    companion object {
        @VisibleForTesting
        const val HEADER_MOBILE_OS_NAME_VALUE = "Android"

        @VisibleForTesting
        val HEADER_MOBILE_OS_VERSION_VALUE: String = Build.VERSION.SDK_INT.toString()
    }
}
