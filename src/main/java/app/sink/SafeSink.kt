/*
 * Wraps an okio Sink so that an IOException from write, flush or close goes to a callback instead
 * of being thrown. Writes after the first failure are dropped.
 */
package app.sink

import java.io.EOFException
import java.io.IOException

import okio.Buffer
import okio.Sink
import okio.Timeout

class SafeSink(
    private val delegate: Sink,
    private val onException: (IOException) -> Unit
) : Sink {

    // Set after the first failure; later writes are discarded instead of reaching the delegate.
    private var failed = false

    @Throws(EOFException::class)
    override fun write(
        source: Buffer,
        byteCount: Long
    ) {
        if (failed) {
            // Skipping still consumes byteCount bytes from source, as the Sink contract expects.
            // If source holds fewer bytes, okio's skip throws EOFException.
            source.skip(byteCount)
            return
        }

        try {
            delegate.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    /**
     * Close and flush still reach the delegate after a failure; only write checks the flag.
     */
    override fun close() {
        try {
            delegate.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            delegate.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
