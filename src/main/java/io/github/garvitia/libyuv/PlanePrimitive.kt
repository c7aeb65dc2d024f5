/*
 * Presents a byte buffer, its row stride and its size as a plane through the PlaneBase getters.
 * Instances come only from create, which wraps the raw stride in UnsignedInt. Equality and hashing
 * cover all three fields.
 */
package io.github.garvitia.libyuv

import annotations.MethodMarker
import java.nio.ByteBuffer
import planes.PlaneBase
import planes.UnsignedInt

public class PlanePrimitive private constructor(
    private val rowStride: UnsignedInt,
    private val buffer: ByteBuffer,
    private val bufferSize: Int = buffer.capacity(),
) : PlaneBase() {
    override fun getRowStride(): UnsignedInt = rowStride

    override fun getBuffer(): ByteBuffer = buffer

    override fun getBufferSize(): Int = bufferSize

    public override fun toString(): String = "PlanePrimitive(rowStride=$rowStride, buffer=$buffer, bufferSize=$bufferSize)"

    public override fun hashCode(): Int {
        var result = rowStride.hashCode()
        result = 31 * result + buffer.hashCode()
        result = 31 * result + bufferSize.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlanePrimitive) return false

        if (rowStride != other.rowStride) return false
        // ByteBuffer equality compares the remaining bytes, not identity. Two planes over distinct
        // buffers are therefore equal when stride, size and remaining content match, and moving a
        // buffer's position changes both the result and the hash.
        if (buffer != other.buffer) return false
        if (bufferSize != other.bufferSize) return false

        return true
    }

    public companion object {
        /**
         * JvmOverloads generates a Java overload that omits bufferSize and uses the capacity
         * default.
         */
        @MethodMarker
        @JvmOverloads
        public fun create(
            rowStride: Int,
            buffer: ByteBuffer,
            bufferSize: Int = buffer.capacity(),
        ): PlanePrimitive = PlanePrimitive(UnsignedInt(rowStride), buffer, bufferSize)
    }
}
