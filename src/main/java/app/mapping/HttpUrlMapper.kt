/*
 * Turns an OkHttp HttpUrl into its string form and never returns null.
 */
package app.mapping

import okhttp3.HttpUrl
import request.RequestOptions

internal class HttpUrlMapper : Mapper<HttpUrl, String> {

    override fun map(data: HttpUrl, options: RequestOptions): String {
        return data.toString()
    }
}
