/*
 * Shows a regulatory disclaimer card from a RegulatoryDisclaimer that newInstance places in the
 * arguments. The card is bound in onViewCreated, and a tap asks the presenter to accept the
 * disclaimers. When the presenter reports acceptance, the fragment opens CryptoRegulatoryActivity
 * with the Rejected flow through plain startActivity, so no activity result comes back here.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import activityresult.getRequiredParcelable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import databinding.FragmentCryptoRegulatoryWidgetBinding
import app.crypto2.RegulatoryDisclaimerUiModel as RegulatoryDisclaimer
import viewutils.setDebouncedClickListener

class CryptoRegulatoryWidgetFragment : CryptoRegulatoryWidgetFragmentBase<CryptoDisclaimersView, CryptoDisclaimersContract, FragmentCryptoRegulatoryWidgetBinding>(),
    CryptoDisclaimersView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoRegulatoryWidgetBinding
        get() = FragmentCryptoRegulatoryWidgetBinding::inflate

    override val viewModelClass: Class<CryptoDisclaimersContract>
        get() = CryptoDisclaimersContract::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debounced so rapid repeated taps don't send several accept requests.
        viewBinding.cvRegulatoryWidget.setDebouncedClickListener {
            presenter.acceptDisclaimers()
        }
        // Throws if the fragment was created without newInstance, since only newInstance sets this
        // argument.
        bindDisclaimer(arguments.getRequiredParcelable(KEY_DISCLAIMER))
    }

    override fun onDisclaimersAccepted() {
        // The contract is used only to build the intent, so the activity gets the same extra key
        // it expects.
        val intent = CryptoRegulatoryActivity.RegulatoryContract().createIntent(requireContext(), RegulatoryActivityInput(RegulatoryFlow.Rejected))
        // If the fragment is already detached, context is null and nothing is launched.
        context?.startActivity(intent)
    }

    override fun bindDisclaimer(disclaimer: RegulatoryDisclaimer) {
        with(viewBinding.statusItem) {
            setTitle(disclaimer.title)
            setImageDrawable(ContextCompat.getDrawable(requireContext(), disclaimer.icon))
            setSubtitle(disclaimer.description)
            setActionText(disclaimer.actionText)
        }
        // The content layout is made visible only after every field has been filled.
        viewBinding.contentLayout.isVisible = true
    }

    companion object {

        private const val KEY_DISCLAIMER = "disclaimer"

        fun newInstance(disclaimer: RegulatoryDisclaimer) = CryptoRegulatoryWidgetFragment().also {
            it.arguments = bundleOf(KEY_DISCLAIMER to disclaimer)
        }
    }
}
