/*
 * Builds Retrofit instances, or partly configured builders, that share one base URL, one
 * interceptor chain and one pair of error-handling call adapters. Both public entry points
 * delegate to open helpers, and both helpers build an OkHttp client through `configureHttpClient`.
 * `buildRetrofit` also adds a converter and builds. `configureRetrofitBuilder` returns the builder
 * without a converter so the caller can add one.
 */
package networking

import androidx.annotation.VisibleForTesting
import analytics.Logger2
import app.apierror.ApiErrorHandler
import app.error.RetryableExceptions
import network.retrofit.RetrofitFactory as RetrofitProvider
import com.fenretia.wallet.networking.data.service.CoroutinesErrorHandlingCallAdapterFactory
import com.fenretia.wallet.networking.data.service.RxJava2ErrorHandlingCallAdapterFactory
import com.squareup.moshi.Moshi
import navigation2.FeatureConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

open class RetrofitFactory(
    private val interceptorsProvider: InterceptorsProvider,
    private val moshi: Moshi,

    private val crashTracker: Logger2,
    private val featureConfig: FeatureConfig,
    private val baseUrl: String = System.getProperty("wallet.baseUrl", "https://mobile-api.example/mobile/"),
    private val ignoredExceptionsProvider: RetryableExceptions,
) : RetrofitProvider {

    /**
     * The returned builder has no converter factory yet, and the caller must call build.
     */
    override fun getRetrofitBuilder(
        errorTranslators: List<ApiErrorHandler<out Throwable>>,
        timeoutInSeconds: Int
    ): Retrofit.Builder {
        return configureRetrofitBuilder(errorTranslators, timeoutInSeconds)
    }

    /**
     * Calls `buildRetrofit` with fresh OkHttp and Retrofit builders.
     */
    override fun createRetrofitInstance(
        converterFactory: Converter.Factory,
        errorTranslators: List<ApiErrorHandler<out Throwable>>,
        timeoutInSeconds: Int
    ): Retrofit {
        return buildRetrofit(
            converterFactory = converterFactory,
            errorTranslators = errorTranslators,
            timeoutInSeconds = timeoutInSeconds
        )
    }

    /**
     * The builder parameters let tests pass their own builders instead of new ones.
     */
    @VisibleForTesting
    open fun buildRetrofit(
        converterFactory: Converter.Factory,
        errorTranslators: List<ApiErrorHandler<out Throwable>>,
        timeoutInSeconds: Int,
        okHttpBuilder: OkHttpClient.Builder = OkHttpClient.Builder(),
        retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
    ): Retrofit {
        // Retrofit asks call adapter factories in the order added, so the RxJava2 adapter gets the
        // first chance at each return type. Both adapters share the same translators, Moshi
        // instance, logger and retryable-exception list.
        return retrofitBuilder
            .addCallAdapterFactory(
                RxJava2ErrorHandlingCallAdapterFactory(
                    errorTranslators,
                    moshi,
                    crashTracker,
                    ignoredExceptionsProvider
                )
            )
            .addCallAdapterFactory(
                CoroutinesErrorHandlingCallAdapterFactory(
                    errorTranslators,
                    moshi,
                    crashTracker,
                    ignoredExceptionsProvider
                )
            )
            .addConverterFactory(converterFactory)
            .baseUrl(baseUrl)
            .client(configureHttpClient(okHttpBuilder, timeoutInSeconds))
            .build()
    }

    /**
     * Every value from `interceptorsProvider` is added as an application interceptor on the given
     * builder, before the client is built.
     */
    protected fun configureHttpClient(
        builder: OkHttpClient.Builder,
        timeoutInSeconds: Int
    ): OkHttpClient {
        interceptorsProvider.interceptors.forEach { builder.addInterceptor(it) }

        // The logging interceptor goes last, so it logs each request after the earlier
        // interceptors have changed it, with full bodies.
        if (featureConfig.isNetworkLoggingEnabled()) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(loggingInterceptor)
        }

        // Read and connect timeouts share one value, so 30 gives 30 s for each. The write timeout
        // keeps OkHttp's default.
        return builder
            .readTimeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
            .connectTimeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
            .build()
    }

    @VisibleForTesting
    open fun configureRetrofitBuilder(
        errorTranslators: List<ApiErrorHandler<out Throwable>>,
        timeoutInSeconds: Int,
        okHttpBuilder: OkHttpClient.Builder = OkHttpClient.Builder(),
        retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
    ): Retrofit.Builder {
        // This matches `buildRetrofit` except that it adds no converter and does not call build.
        return retrofitBuilder
            .addCallAdapterFactory(
                RxJava2ErrorHandlingCallAdapterFactory(
                    errorTranslators,
                    moshi,
                    crashTracker,
                    ignoredExceptionsProvider
                )
            )
            .addCallAdapterFactory(
                CoroutinesErrorHandlingCallAdapterFactory(
                    errorTranslators,
                    moshi,
                    crashTracker,
                    ignoredExceptionsProvider
                )
            )
            .baseUrl(baseUrl)
            .client(configureHttpClient(okHttpBuilder, timeoutInSeconds))
    }
}
