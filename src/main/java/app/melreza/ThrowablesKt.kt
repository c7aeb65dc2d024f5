package app.melreza

/**
 * Matches the class name along the superclass chain, so subclasses match too, but interfaces are
 * never checked.
 */
internal fun Throwable.isProcessCanceledException(): Boolean = generateSequence<Class<*>>(
    seed = javaClass,
    nextFunction = { it.superclass }).any { "com.intellij.openapi.progress.ProcessCanceledException" == it.canonicalName }

// Always throws [e]; the return type allows use in a throw expression.
internal fun rethrowUnchecked(e: Throwable): RuntimeException { throw e }
