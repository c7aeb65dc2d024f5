package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * Parent jobs for the in-house SDKs' DataStore scopes: a supervisor, so one failed child does not
 * cancel the scope.
 */
object JobFactory {
    fun newJob(): CompletableJob = SupervisorJob()

    fun createJob(): CompletableJob = SupervisorJob()
}
