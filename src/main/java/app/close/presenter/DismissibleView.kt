/*
 * View contract that adds a close action to progress and error display.
 */
package app.close.presenter

import app.auth3.ProgressErrorView

interface DismissibleView : ProgressErrorView {

    fun close()
}
