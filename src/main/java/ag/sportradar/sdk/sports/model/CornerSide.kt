/*
 * Closed set of two corner sides, each holding a name string passed in by the caller.
 */
package ag.sportradar.sdk.sports.model

sealed class CornerSide(val name: String) {
    class Left(name: String) : CornerSide(name)
    class Right(name: String) : CornerSide(name)
}
