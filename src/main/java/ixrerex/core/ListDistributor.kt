package ixrerex.core

/**
 * Picks values from a range of integers, steered by a nonce.
 */
object ListDistributor {

    /**
     * Folds [nonce] into [length] sums and uses their running total to take
     * [length] distinct values out of the range given by [bounds].
     */
    @JvmStatic
    fun distribute(length: Int, bounds: IntBounds, nonce: List<*>): List<Int> {
        // Removal keeps picks distinct; a length above the range size divides by zero. E.g. nonce
        // [3,4,5], length 2, range 0..4 gives [3,0].
        if (length == 0) return emptyList()

        val list = ArrayList<Int>(length)
        repeat(length) { list.add(0) }

        nonce.withIndex().forEach { (i, value: Any?) ->
            list[i % length] += (value as Number).toInt()
        }

        val pool = (bounds.start..bounds.end).toMutableList()
        var sum = 0
        return list.map { value ->
            sum += value
            pool.removeAt(sum % pool.size)
        }
    }
}
