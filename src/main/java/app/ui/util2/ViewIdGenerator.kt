/*
 * Instance wrapper over View.generateViewId, whose ids are meant not to collide with
 * aapt-generated ones.
 */
package app.ui.util2

import android.view.View

class ViewIdGenerator {

    fun newViewId() = View.generateViewId()
}
