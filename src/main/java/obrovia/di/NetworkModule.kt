/*
 * Dagger module that builds the networking stack: it derives NetworkClientParameters from
 * SignupConfigHolder's network config, creates a Retrofit from them for each API interface, and
 * builds the Moshi used for error translation and for a String-to-String map adapter. None of the
 * providers is scoped, so every injection runs them again.
 */
package obrovia.di

import network.errors.ErrorTranslator
import network.errors.HeaderInterceptor
import network.errors.NetworkErrorAdapter
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters
import com.fenretia.wallet.networking.RetrofitFactory.createRetrofit
import resource.ids.SignupConfigHolder
import obrovia.api.LocalizationsApi
import obrovia.api.RegistrationApi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor

@Module
open class NetworkModule {

    @Provides
    fun createNetworkClientParameters(
        retrofitErrorTranslator: ErrorTranslator
    ): NetworkClientParameters {

        val config = SignupConfigHolder
        // Timeout is configured in seconds and converted to milliseconds, e.g. 30 becomes 30000;
        // logging is on for any log level other than NONE.
        return NetworkClientParameters(
            baseUrl = config.getNetworkConfig().baseUrl,
            timeoutMillis = TimeUnit.MILLISECONDS.convert(
                config.getNetworkConfig().timeout, TimeUnit.SECONDS
            ),
            interceptors = listOf(
                HeaderInterceptor(mandatoryHeaders = config.getNetworkConfig().headers)
            ),
            isLoggingEnabled = config.getNetworkConfig().logLevel != HttpLoggingInterceptor.Level.NONE,
            errorProcessor = NetworkErrorAdapter(retrofitErrorTranslator)
        )
    }

    /**
     * Each API gets its own Retrofit built from the same parameters.
     */
    @Provides
    fun provideAuthApi(networkClientParameters: NetworkClientParameters): LocalizationsApi =
        createRetrofit(networkClientParameters).create(LocalizationsApi::class.java)

    @Provides
    fun provideSecondaryApi(networkClientParameters: NetworkClientParameters): RegistrationApi =
        createRetrofit(networkClientParameters).create(RegistrationApi::class.java)


    @Provides
    fun createRetrofitErrorTranslator(moshi: Moshi): ErrorTranslator =
        ErrorTranslator(moshi = moshi)

    @Provides
    fun createMoshiBuilder(): Moshi.Builder = Moshi.Builder()

    @Provides
    fun buildMoshi(moshiBuilder: Moshi.Builder): Moshi = moshiBuilder.build()

    /**
     * Map<String, String> needs a parameterized Type because a class literal loses the type
     * arguments.
     */
    @Provides
    fun provideMapJsonAdapter(moshi: Moshi): JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
}
