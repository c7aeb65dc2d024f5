package headers

import java.util.UUID
import okhttp3.Request

/**
 * Headers every interceptor adds last to the request it rebuilds: a fresh request id, so each call
 * (and each retry) can be told apart in the server's logs. Returns the same builder for chaining.
 */
fun Request.Builder.applyDefaultHeaders(): Request.Builder =
    header("X-Request-ID", UUID.randomUUID().toString())
