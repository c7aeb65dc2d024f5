/*
 * Runs the block only for the matching value, then returns the receiver unchanged.
 */
package activityresult

fun Boolean.runIfFalse(block: (Boolean) -> Unit): Boolean =
    apply { if (!this) block.invoke(this) }

fun Boolean.runIfTrue(block: (Boolean) -> Unit): Boolean =
    apply { if (this) block.invoke(this) }
