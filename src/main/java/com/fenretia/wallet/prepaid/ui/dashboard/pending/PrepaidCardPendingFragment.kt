/*
 * Shows the pending state of a prepaid card on the dashboard. Each time the fragment resumes it
 * asks its presenter to initialise. The view callback showRentaNex reveals the card and fills the
 * status item with the pending texts and icon tint.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.pending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.resources2.ColorResources
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardPendingBinding
import app.rentanex.presenter.HiltPendingFragmentBase
import app.rentanex.presenter.RentaNexPresenter2 as RentaNexPresenter
import app.rentanex.presenter.RentaNexView
import prepaidresources.ResourceIds

class PrepaidCardPendingFragment :
    HiltPendingFragmentBase<RentaNexView, RentaNexPresenter, FragmentPrepaidCardPendingBinding>(),
    RentaNexView {

    companion object {
        @MethodMarker
        fun newInstance() = PrepaidCardPendingFragment()
    }

    /**
     * Despite its name, this field holds the presenter class rather than a binding class.
     */
    override val bindingClass: Class<RentaNexPresenter> = RentaNexPresenter::class.java

    /**
     * The generated inflate reference takes (inflater, parent, attachToParent), which matches the
     * lambda type the base class expects.
     */
    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrepaidCardPendingBinding =
        FragmentPrepaidCardPendingBinding::inflate

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not just the first one, so coming back to the screen starts
        // the presenter again.
        presenter.init()
    }

    override fun showRentaNex() {
        viewBinding.card.isVisible = true
        viewBinding.statusItem.apply {
            isVisible = true
            setTitle(ResourceIds.prepaidCardPendingTitle)
            setSubtitle(ResourceIds.prepaidCardPendingSubtitle)
            // The tag setter takes a resolved string, so the id goes through getString first; the
            // title and subtitle take resource ids directly.
            setTagText(getString(ResourceIds.prepaidCardPendingTag))
            setIconTint(ColorResources.statusIconTint)
        }
    }
}
