/*
 * Data source that exposes the OkHttp client its requests use.
 */
package ag.sportradar.sdk.http.datasource

import ag.sportradar.sdk.core.datasource.DataSource
import okhttp3.OkHttpClient

interface HTTPDataSource:DataSource{
    var httpClient: OkHttpClient
}
