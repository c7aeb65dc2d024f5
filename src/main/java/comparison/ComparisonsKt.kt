package comparison

/**
 * Compares the two specified values.
 *
 * @return `0` if the values are equal or refer to the same
 * object (a==b on JVM), including when both values are null,
 * `-1` if the first value is `null`, and `1` if the second value is `null`.
 */
fun <T : Comparable<*>?> compareNullable(a: T?, b: T?): Int {
    // The identity check runs first, so two nulls compare as equal before any null checks.
    return if (a === b) 0 else if (a == null) -1 else if (b == null) 1 else (a as Comparable<Any>).compareTo(b)
}
/**
 * Returns a comparator that compares [Comparable] objects in their natural order.
 */
fun <T : Comparable<T>?> naturalOrder(): Comparator<T> {
    return NaturalOrderComparator as Comparator<T>
}

/**
 * Returns a comparator that considers `null` to be greater than non-null values
 * and delegates non-null value comparison to the specified [comparator].
 */
public fun <T: Any> nullsLast(comparator: Comparator<in T>): Comparator<T?> = Comparator<T?> { a: T?, b: T? ->
    if (a === b) 0 else if (a == null) 1 else if (b == null) -1 else comparator.compare(a, b)
}
