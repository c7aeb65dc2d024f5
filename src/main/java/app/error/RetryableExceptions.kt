/*
 * Decides whether a failed call may be retried by comparing the throwable's runtime class against
 * a fixed list of I/O, TLS, certificate and HTTP exception classes. Because the comparison is by
 * exact class, listing IOException does not cover its subclasses, so each subtype has to appear on
 * its own. A wrapped exception is judged by its outer class only, and its cause is not inspected.
 */
package app.error

import android.system.ErrnoException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import retrofit2.HttpException

class RetryableExceptions {
    /**
     * Example: a SocketTimeoutException is listed and returns true, while a FileNotFoundException,
     * though an IOException, is absent and returns false.
     */
    private val exceptionTypes: List<Class<out Throwable>> = listOf(
        IOException::class.java,
        InterruptedIOException::class.java,
        SocketTimeoutException::class.java,
        UnknownHostException::class.java,
        ConnectException::class.java,
        SocketException::class.java,
        SSLHandshakeException::class.java,
        NoRouteToHostException::class.java,
        SSLPeerUnverifiedException::class.java,
        SSLException::class.java,
        ErrnoException::class.java,
        CertPathValidatorException::class.java,
        CertificateException::class.java,
        SSLProtocolException::class.java,
        HttpException::class.java
    )

    // Matches the exact class only, not subclasses.
    fun isRetryable(exception: Throwable): Boolean = exceptionTypes.contains(exception.javaClass)
}
