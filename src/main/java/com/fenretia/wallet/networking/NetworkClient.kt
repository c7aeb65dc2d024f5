/*
 * Declares a client that builds service implementations from interface classes, along with the
 * parameter set that configures it. Also provides a helper that unregisters Espresso idling
 * resources whose name contains OkHttpClient.
 */
package com.fenretia.wallet.networking

import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import app.pinning.Certificate as CertificatePin
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.Converter

interface NetworkClient {

  fun <T> create(service: Class<T>): T

  data class NetworkClientParameters(
    val baseUrl: String,
    val timeoutMillis: Long = 15000,
    val isLoggingEnabled: Boolean = false,
    val converters: List<Any> = emptyList(),
    val converterFactories: List<Converter.Factory> = emptyList(),
    val interceptors: List<Interceptor> = emptyList(),
    val authenticator: Authenticator = Authenticator.NONE,
    val certificatePins: List<CertificatePin> = emptyList(),
    val errorProcessor: ErrorProcessor = ErrorProcessor.DefaultErrorProcessor,
    val isIdlingResourceEnabled: Boolean = false,
    val secondaryBaseUrl: String = baseUrl
  )

  companion object {

    fun unregisterIdlingResource() {
      val resources: Collection<IdlingResource> = IdlingRegistry.getInstance().resources
      resources.forEach {
        // Matching is by substring, so every registered resource containing that fragment is
        // removed, not only one.
        if (it.name.contains("OkHttpClient")) {
          IdlingRegistry.getInstance().unregister(it)
        }
      }
    }
  }
}
