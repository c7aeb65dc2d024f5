/*
 * Runs as a suspendable action whose only work is asking PreloadedDataHelper to preload data.
 */
package app.preload

import app.navigation.SuspendAction
import dashboard.interactor.PreloadedDataHelper

class PreloadStarter(
    private val preloadedDataHelper: PreloadedDataHelper
) : SuspendAction {

    override suspend fun execute() {
        preloadedDataHelper.preloadData()
    }
}
