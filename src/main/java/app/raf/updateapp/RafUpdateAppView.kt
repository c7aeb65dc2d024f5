/*
 * Update screen view: inherits ProgressErrorView and adds opening the app store.
 */
package app.raf.updateapp

import app.auth3.ProgressErrorView

interface RafUpdateAppView : ProgressErrorView {

    fun openPlayStore()
}
