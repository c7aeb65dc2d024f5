/*
 * Adds the app's package name as an x-android-package-name header, but only to requests that carry
 * a PackageNameHeader tag. Untagged requests pass through unchanged.
 */
package com.solvibex.skrillpayments.v2.network

import android.content.Context
import androidx.annotation.VisibleForTesting
import headers.applyDefaultHeaders
import network.PackageNameHeader
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal open class PackageNameHeaderInterceptor(
    private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only requests tagged with PackageNameHeader get the package name header
        return when (request.tag(PackageNameHeader::class.java)) {
            null -> chain.proceed(request)
            else -> chain.proceed(chain.request().attachPackageName())
        }
    }

    /**
     * addHeader appends rather than replaces, so an existing x-android-package-name value stays
     * next to the new one. applyDefaultHeaders runs only on tagged requests.
     */
    private fun Request.attachPackageName(): Request =
        newBuilder()
            .addHeader(
                PACKAGE_NAME_HEADER,
                context.packageName
            )
            .applyDefaultHeaders()
            .build()

    companion object {
        @VisibleForTesting
        const val PACKAGE_NAME_HEADER = "x-android-package-name"
    }
}
