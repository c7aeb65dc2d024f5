/*
 * Holds an index paired with an offset as one immutable value.
 */
package elsato.matches

data class MatchIndexDataHolder(
    val index: Int,
    val offset: Int,
)
