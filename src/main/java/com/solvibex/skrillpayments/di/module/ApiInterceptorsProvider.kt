/*
 * Supplies the ordered list of OkHttp interceptors for the main API client. It combines the
 * collaborators held in InterceptorConfig with FAQ cookie handling and a package-name header. The
 * receive and add FAQ cookie interceptors share one FaqSharedPreferences instance, so a cookie
 * stored by one can be read by the other on later requests.
 */
package com.solvibex.skrillpayments.di.module

import android.content.Context
import com.solvibex.skrillpayments.v2.data.repository.FaqSharedPreferences
import com.solvibex.skrillpayments.v2.network.AddFaqCookieHeaderInterceptor
import com.solvibex.skrillpayments.v2.network.MandatoryHeaderInterceptor
import com.solvibex.skrillpayments.v2.network.PackageNameHeaderInterceptor
import com.solvibex.skrillpayments.v2.network.ReceiveFaqCookieHeaderInterceptor
import com.solvibex.skrillpayments.v2.network.RequestAuthenticationInterceptor
import com.solvibex.skrillpayments.v2.network.UsageTrackingInterceptor
import networking.InterceptorConfig
import networking.InterceptorsProvider
import okhttp3.Interceptor

/**
 * The Context is used only to build PackageNameHeaderInterceptor; the other constructor values are
 * handed straight to the interceptors.
 */
class ApiInterceptorsProvider(
    private val interceptorConfig: InterceptorConfig,
    private val faqSharedPreferences: FaqSharedPreferences,
    private val context: Context
) : InterceptorsProvider {

    /**
     * This is a getter, not a stored list, so every read builds new interceptor instances and
     * returns a distinct list. Authentication is listed first and the package-name header last.
     */
    override val interceptors: List<Interceptor>
        get() = listOf(
            RequestAuthenticationInterceptor(interceptorConfig.tokenProvider),
            MandatoryHeaderInterceptor(
                interceptorConfig.deviceProfileAndroidHelper,
                interceptorConfig.installationIdProvider,
                interceptorConfig.versionHeadersProvider,
                interceptorConfig.appLocaleProviderAndroidHelper
            ),
            UsageTrackingInterceptor(
                usageEventTracker = interceptorConfig.usageEventTracker,
                crashTracker = interceptorConfig.crashTracker
            ),
            ReceiveFaqCookieHeaderInterceptor(faqSharedPreferences),
            AddFaqCookieHeaderInterceptor(faqSharedPreferences),
            PackageNameHeaderInterceptor(context)
        )
}
