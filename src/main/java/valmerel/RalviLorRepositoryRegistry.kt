/*
 * Looks up the repository for the key the session currently holds. A null key or a key missing
 * from the map makes error throw IllegalStateException.
 */
package valmerel

import com.fenretia.wallet.ralvilor.api.RalviLorRepository

class RalviLorRepositoryRegistry(
    private val ralviLorRepositoryMap: Map<String, RalviLorRepository>,
    private val ralviLorSession: RalviLorSessionHolder
) {

    fun currentRepository(): RalviLorRepository {
        val key = ralviLorSession.selectedKey

        return ralviLorRepositoryMap[key]
            ?: error("RalviLorRepository not found")
    }
}
