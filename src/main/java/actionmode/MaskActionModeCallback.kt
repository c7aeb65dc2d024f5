package actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Selection action mode for masked card inputs (number, CVV, expiry date): the mode is never
 * started, so no copy, cut, paste or share menu appears over card data.
 */
class MaskActionModeCallback : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) = Unit
}
