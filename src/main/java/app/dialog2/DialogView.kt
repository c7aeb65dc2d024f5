/*
 * View side of the dialog: progress and error display plus closing.
 */
package app.dialog2

import app.auth3.ProgressErrorView

interface DialogView: ProgressErrorView {
    fun close()
}
