/*
 * Builds image loaders over an OkHttp Call.Factory and wraps them in b_2.a_2 fetcher factories.
 * The default uses its own OkHttpClient; the other takes a caller-supplied factory.
 */
package network

import coil3.network.b_2
import imageloading.ImageLoader
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttpsupport.OkHttpSupport

private fun loaderFrom(callFactory: () -> Call.Factory): ImageLoader {
    return callFactory.invoke().createLoader()
}

private fun defaultLoader(): ImageLoader {
    val callFactory: Call.Factory = OkHttpClient()
    return callFactory.createLoader()
}

public fun Call.Factory.createLoader(): ImageLoader {
    return OkHttpSupport.toLoader(OkHttpSupport.toFetcher(this))
}

public fun defaultNetworkFetcherFactory(): b_2.a_2 {
    // The loader is built inside the lambda, so no client exists until it is invoked.
    return b_2.a_2({ defaultLoader() })
}

public fun networkFetcherFactory(callFactory: () -> Call.Factory): b_2.a_2 {
    return b_2.a_2({ loaderFrom(callFactory) })
}
