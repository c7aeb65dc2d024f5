/*
 * Declares an open subclass of ComparatorBase, with no members, that other classes can extend.
 */
package comparison

open class NullableComparatorBase : ComparatorBase()
