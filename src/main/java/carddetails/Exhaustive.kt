package carddetails

/**
 * Turns a `when` used as a statement into an expression, so the compiler checks it covers every
 * case.
 */
internal val <T> T.safe: T
    get() = this
