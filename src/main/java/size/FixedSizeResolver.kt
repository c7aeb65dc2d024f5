package size

import coil.size.Size

/**
 * A [SizeResolver] that always returns a fixed [Size].
 */
class FixedSizeResolver(private val size: Size) : SizeResolver {
    override suspend fun size() = size

    /**
     * Equality and hashing follow size only, so resolvers with equal sizes compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
