/*
 * Builds one OkHttpClient and one Retrofit instance from NetworkClientParameters at construction,
 * then creates service implementations from that Retrofit. buildRetrofit configures the HTTP
 * client first, then registers the call adapter factory, converters and optional idling resource.
 * Both builders are mutated in place, so each instance needs its own; the public constructor
 * supplies fresh ones.
 */
package app.networking.retrofit

import androidx.annotation.VisibleForTesting
import androidx.test.espresso.IdlingRegistry
import app.pinning.Certificate as CertificatePin
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters
import com.fenretia.wallet.networking.internal.BigDecimalJsonConverter
import com.fenretia.wallet.networking.internal.OkHttp3IdlingResource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitNetworkClient @VisibleForTesting constructor(
    parameters: NetworkClientParameters,
    private val retrofitBuilder: Retrofit.Builder,
    private val okHttpClientBuilder: OkHttpClient.Builder
) : NetworkClient {

    /**
     * Initialised during construction, after the builder properties are assigned, so the client is
     * fully built before create can be called.
     */
    private val retrofit: Retrofit = buildRetrofit(parameters)

    private fun addConverterFactories(customConverterFactories: List<Converter.Factory>) {
        customConverterFactories.forEach {
            retrofitBuilder.addConverterFactory(it)
        }
    }

    private fun addMoshiConverters(moshiJsonConverters: List<Any>) {
        // Objects that are JsonAdapter.Factory go through addMoshiAdapter, and anything else goes
        // to Moshi's add as an annotated adapter object. BigDecimalJsonConverter is added last, so
        // a caller's adapter for the same type takes precedence.
        val factories = Moshi.Builder().run {
            moshiJsonConverters.forEach { jsonConverter ->
                when (jsonConverter) {
                    is JsonAdapter.Factory -> addMoshiAdapter(this, jsonConverter)
                    else -> add(jsonConverter)
                }
            }
            add(BigDecimalJsonConverter)
            build()
        }
        val converterFactory = MoshiConverterFactory.create(factories)
        retrofitBuilder.addConverterFactory(converterFactory)
    }

    private fun addMoshiAdapter(
        moshiBuilder: Moshi.Builder,
        adapter: JsonAdapter.Factory
    ) {
        with(moshiBuilder) {
            add(adapter)
        }
    }

    private fun buildHttpClient(parameters: NetworkClientParameters): OkHttpClient {
        // One timeoutMillis value sets the whole-call, read and connect timeouts.
        okHttpClientBuilder.callTimeout(parameters.timeoutMillis, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.readTimeout(parameters.timeoutMillis, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.connectTimeout(parameters.timeoutMillis, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.authenticator(parameters.authenticator)

        parameters.interceptors.forEach { okHttpClientBuilder.addInterceptor(it) }

        // The logging interceptor is added after the caller's interceptors, so it logs requests as
        // they changed them; BODY level includes headers and bodies.
        if (parameters.isLoggingEnabled) {
            okHttpClientBuilder.addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )
        }

        // Pinning is configured only when pins are given, and each entry adds its pattern with all
        // of its pins.
        if (parameters.certificatePins.isNotEmpty()) {
            okHttpClientBuilder.addCertificatePins(parameters.certificatePins)
        }

        return okHttpClientBuilder.build()
    }

    private fun OkHttpClient.Builder.addCertificatePins(certificates: List<CertificatePin>) {
        val certificatePinner = CertificatePinner.Builder().apply {
            certificates.forEach {
                add(it.pattern, *it.pins.toTypedArray())
            }
        }.build()
        this.certificatePinner(certificatePinner)
    }

    private fun buildRetrofit(parameters: NetworkClientParameters): Retrofit {
        val httpClient = buildHttpClient(parameters)
        with(retrofitBuilder) {
            baseUrl(parameters.baseUrl)
            addCallAdapterFactory(ErrorHandlingCallAdapterFactory(parameters.errorProcessor))
            client(httpClient)
            // Custom converter factories are registered before the Moshi one, and Retrofit asks
            // factories in registration order, so they are consulted first.
            addConverterFactories(parameters.converterFactories)
            addMoshiConverters(parameters.converters)

            if (parameters.isIdlingResourceEnabled) {
                registerIdlingResource(httpClient)
            }

            return build()
        }
    }

    private fun registerIdlingResource(httpClient: OkHttpClient) {
        // A random UUID in the name keeps each client's resource name distinct in the registry.
        OkHttp3IdlingResource(name = "OkHttpClient[${UUID.randomUUID()}]", client = httpClient)
            .also { IdlingRegistry.getInstance().register(it) }
    }

    override fun <T> create(service: Class<T>): T = retrofit.create(service)

    constructor(parameters: NetworkClientParameters) : this(
        parameters = parameters,
        retrofitBuilder = Retrofit.Builder(),
        okHttpClientBuilder = OkHttpClient.Builder()
    )
}
