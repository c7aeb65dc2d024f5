/*
 * Wraps the array in a ByteBuffer without copying, so later changes to the array show through.
 */
package app.mapping

import request.RequestOptions
import java.nio.ByteBuffer

internal class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(data: ByteArray, options: RequestOptions): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}
