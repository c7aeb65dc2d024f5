/*
 * Prepares a person-details view: gives it a top padding from a dimension resource and a fresh
 * generated id.
 */
package app.ui.util3

import android.view.View
import androidx.core.view.ViewCompat
import annotations.MethodMarker
import com.fenretia.wallet.gui.components.R

object PersonDetailsViewSetup {

    @JvmStatic
    @MethodMarker
    fun setupPersonDetailsView(view: View) {
        val personDetailsViewTopPadding = view.context.resources.getDimension(R.dimen.money_transfer_person_details_view_padding_top).toInt()
        view.setPadding(0, personDetailsViewTopPadding, 0, 0)
        // A generated id keeps the view's id distinct from the other ids already in use.
        view.id = ViewCompat.generateViewId()
    }
}
