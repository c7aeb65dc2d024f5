/*
 * Hosts a referral card whose visibility and text are set through the view callbacks.
 * presenter.init runs on every resume, so the card is refreshed each time the fragment comes back
 * to the foreground.
 */
package com.fenretia.wallet.referafriend.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.privara.inject.PrivaRaBaseFragment
import app.privara.inject.PrivaRaContract
import app.privara.inject.PrivaRaView
import app.ui.binding7.GenericCardItemBinding
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.referafriend.ui.RafActivity
import referafriend.R

internal class PrivaRaFragment :
    PrivaRaBaseFragment<PrivaRaView, PrivaRaContract, GenericCardItemBinding>(),
    PrivaRaView {

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> GenericCardItemBinding =
        GenericCardItemBinding::inflate

    override val presenterClass: Class<PrivaRaContract> = PrivaRaContract::class.java

    override fun showDescription(description: String) {
        viewBinding.apply {
            // The card is made visible only when a description arrives; the title is a fixed
            // string and the subtitle carries the description.
            root.visibility = View.VISIBLE
            c_2.C(root) { openRafActivity() }
            genericListItem.setTitle(R.string.raf_widget_item_subtitle)
            genericListItem.setSubtitle(description)
        }
    }

    private fun openRafActivity() {
        RafActivity.start(requireContext())
    }

    override fun hideWidget() {
        // GONE rather than INVISIBLE, so the hidden card takes no layout space.
        viewBinding.root.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        presenter.init()
    }

    companion object {

        fun newInstance() = PrivaRaFragment()
    }
}
