/*
 * Keeps constant lambdas as single shared instances; alwaysTrue and noOp3 hand them out without
 * creating a new lambda per call.
 */
package app.melreza

private val IDENTITY = { x: Any? -> x }

private val ALWAYS_TRUE = { _: Any? -> true }
/**
 * Erasure lets one Any? lambda serve every T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> alwaysTrue(): (T) -> Boolean = ALWAYS_TRUE as (T) -> Boolean

private val NULL_FUNCTION = { _: Any? -> null }

private val NO_OP1 = { _: Any? -> }

private val NO_OP2 = { _: Any?, _: Any? -> }

private val NO_OP3 = { _: Any?, _: Any?, _: Any? -> }
fun noOp3(): (Any?, Any?, Any?) -> Unit = NO_OP3
