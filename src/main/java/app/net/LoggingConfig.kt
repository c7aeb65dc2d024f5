/*
 * Builds an OkHttp logging interceptor that writes each message to Logcat at debug level under the
 * configured tag.
 */
package app.net

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class LoggingConfig {
    lateinit var tag: String
    lateinit var level: HttpLoggingInterceptor.Level

    fun createInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(
            object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Log.d(tag, message)
                }
            },
        ).apply {
            // Level is read once here, while tag is read on each log call. Both must be set first.
            this.level = this@LoggingConfig.level
        }
    }
}
