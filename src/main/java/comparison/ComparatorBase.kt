package comparison

/**
 * Root of the comparison base hierarchy (NullableComparatorBase, ComparisonBase); it has no members.
 */
open class ComparatorBase
