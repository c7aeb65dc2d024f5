/*
 * Wraps delivery of an Outcome to a ResultCallback behind run(), and the shared Factory builds
 * ResultDispatcher instances.
 */
package R

import outcome.Outcome

/**
 * Decorates callback call.
 */
internal interface ResultHandler {
    fun run()

    interface Factory {
        fun create(target: ResultCallback, result: Outcome): ResultHandler

        companion object {
            /**
             * Exposes the default factory to Java callers as a plain static field.
             */
            @JvmField
            val factory: Factory = ResultDispatcher.Factory()
        }
    }
}
