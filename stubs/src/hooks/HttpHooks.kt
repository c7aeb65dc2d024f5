// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the SDK hook called on every http request builder; this stand-in leaves the builder as it is.
package hooks

import okhttp3.Request

object HttpHooks {
    object Builders {
        object Default {
            object Handler {
                fun onBuild(builder: Request.Builder) {}
            }
        }
    }
}
