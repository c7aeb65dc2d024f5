/*
 * Supplies the interceptors that `RetrofitFactory` adds to each OkHttp client, in list order.
 */
package networking

import okhttp3.Interceptor

interface InterceptorsProvider {
    val interceptors: List<Interceptor>
}
