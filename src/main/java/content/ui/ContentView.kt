/*
 * View contract that adds showContent to the members of ProgressErrorView.
 */
package content.ui

import app.auth3.ProgressErrorView

interface ContentView : ProgressErrorView {

    fun showContent()

}
