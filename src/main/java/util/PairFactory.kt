package util

/**
 * Builds a [Pair] from two values; used where map entries are listed as pairs.
 */
object PairFactory {
    @JvmStatic
    fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)
}
