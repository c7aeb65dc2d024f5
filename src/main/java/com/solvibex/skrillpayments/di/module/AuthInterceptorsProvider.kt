/*
 * Supplies a smaller interceptor list with only the authentication and mandatory-header
 * interceptors. Its collaborators are injected one by one instead of being read from an
 * InterceptorConfig.
 */
package com.solvibex.skrillpayments.di.module

import com.solvibex.skrillpayments.v2.network.MandatoryHeaderInterceptor
import com.solvibex.skrillpayments.v2.network.RequestAuthenticationInterceptor
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import networking.InterceptorsProvider
import networking.LocaleTagProvider
import okhttp3.Interceptor
import session.LocalizedLabels

class AuthInterceptorsProvider(
    private val tokenProvider: TokenProvider,
    private val deviceProfileAndroidHelper: DeviceProfileAndroidHelper,
    private val installationIdProvider: InstallationIdProvider,
    private val versionHeadersProvider: LocalizedLabels,
    private val appLocaleProviderAndroidHelper: LocaleTagProvider
) : InterceptorsProvider {

    /**
     * The list and both interceptors are rebuilt on every read. RequestAuthenticationInterceptor
     * comes before MandatoryHeaderInterceptor, the same order ApiInterceptorsProvider uses.
     */
    override val interceptors: List<Interceptor>
        get() = listOf(
            RequestAuthenticationInterceptor(tokenProvider),
            MandatoryHeaderInterceptor(
                deviceProfileAndroidHelper,
                installationIdProvider,
                versionHeadersProvider,
                appLocaleProviderAndroidHelper
            )
        )
}
