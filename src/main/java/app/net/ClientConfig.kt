/*
 * Provides builder helpers for an OkHttpClient. Each add helper runs its config block, registers
 * the resulting interceptor on the builder in call order, and returns that interceptor.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The block must set username and password. A missing value fails only when a request is
 * intercepted, not here.
 */
inline fun OkHttpClient.Builder.addAuthInterceptor(block: BasicAuthConfig.() -> Unit): Interceptor {
    val config = BasicAuthConfig().apply(block)
    val interceptor = config.createInterceptor()
    this.addInterceptor(interceptor)
    return interceptor
}

inline fun OkHttpClient.Builder.addLoggingInterceptor(block: LoggingConfig.() -> Unit): HttpLoggingInterceptor {
    val config = LoggingConfig().apply(block)
    val interceptor = config.createInterceptor()
    this.addInterceptor(interceptor)
    return interceptor
}

inline fun buildClient(crossinline block: OkHttpClient.Builder.() -> Unit): OkHttpClient {
    val builder = OkHttpClient.Builder()
    builder.block()
    return builder.build()
}
