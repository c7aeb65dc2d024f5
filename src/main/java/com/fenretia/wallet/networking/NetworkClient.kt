package com.fenretia.wallet.networking

import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import app.pinning.CertificatePin
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.Converter

interface NetworkClient {

  fun <T> create(service: Class<T>): T

  /**
   * Only baseUrl is required. The defaults give no logging, no extra interceptors or converters,
   * no authenticator and no pinned certificates.
   */
  data class Parameters(
    val baseUrl: String,
    val callTimeout: Long = 15000,
    val enableHttpTrafficLogging: Boolean = false,
    val moshiJsonConverters: List<Any> = emptyList(),
    val customConverterFactories: List<Converter.Factory> = emptyList(),
    val okHttpInterceptors: List<Interceptor> = emptyList(),
    val okHttpAuthenticator: Authenticator = Authenticator.NONE,
    val pinnedCertificates: List<CertificatePin> = emptyList(),
    val errorProcessor: ErrorProcessor = ErrorProcessor.DefaultErrorProcessor,
    val shouldRegisterIdlingResource: Boolean = false
  )

  companion object {

    /**
     * Removes every registered idling resource whose name contains "OkHttpClient", whichever
     * client registered it.
     */
    fun unregisterIdlingResource() {
      val resources: Collection<IdlingResource> = IdlingRegistry.getInstance().resources
      resources.forEach {
        if (it.name.contains("OkHttpClient")) {
          IdlingRegistry.getInstance().unregister(it)
        }
      }
    }
  }
}
