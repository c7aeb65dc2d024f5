/*
 * Immutable pair of child id and parent field, compared by value.
 */
package countries

data class ParentChildFields(val childId: String, val parentField: String)
