/*
 * Declares a concrete subclass of NullableComparatorBase that adds no members.
 */
package comparison

class ComparisonBase : NullableComparatorBase()
