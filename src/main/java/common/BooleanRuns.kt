package common

/** Runs [action] when this condition is true; returns the condition, so a runIfFalse can follow on the same value. */
inline fun runIfTrue(condition: Boolean, action: () -> Unit): Boolean {
    if (condition) action()
    return condition
}

/** Runs [action] when this condition is false; returns the condition. */
inline fun runIfFalse(condition: Boolean, action: () -> Unit): Boolean {
    if (!condition) action()
    return condition
}
