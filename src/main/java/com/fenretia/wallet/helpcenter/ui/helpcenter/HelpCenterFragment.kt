/*
 * Hosts the help center screen. A presenter obtained through SupportHostContract drives it by
 * calling the view methods here, which swap FAQ and additional-support child fragments into their
 * containers, show retry dialogs, set the activity title or finish the activity. onViewCreated
 * starts the presenter and registers a back stack listener on the parent fragment manager, and
 * onDestroyView removes it, so each view lifecycle adds one listener and takes it off again. A
 * flag set by onRefresh or by the presenter is handed back to the presenter on every onResume.
 */
package com.fenretia.wallet.helpcenter.ui.helpcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.helpcenter.databinding.FragmentHelpCenterBinding
import com.fenretia.wallet.helpcenter.ui.faq.browse.BrowseTopicsFragment
import helpcenter.faq.FaqCategoriesUiModel
import app.helpcenter.FaqView
import app.helpcenter.HelpCenterFragmentBase
import app.helpcenter.ReloadListener
import app.helpcenter.SupportHostContract
import app.resourceids.ResourceIds
import support.additional.AdditionalSupportUiModel

internal class HelpCenterFragment: HelpCenterFragmentBase<FaqView, SupportHostContract, FragmentHelpCenterBinding>(), FaqView, ReloadListener  {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHelpCenterBinding = FragmentHelpCenterBinding::inflate
    override val presenterClass = SupportHostContract::class.java
    /**
     * Once true it stays true, because onResume reads it without clearing it; only
     * updateAdditionalSupport can set it back to false.
     */
    private var shouldUpdateAdditionalSupport = false

    /**
     * Kept so onDestroyView can remove the same instance that was added; it is null while no view
     * exists.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    companion object {
        fun newInstance(): HelpCenterFragment {
            return HelpCenterFragment()
        }
    }

    override fun onRefresh() {
        shouldUpdateAdditionalSupport = true
    }

    /**
     * Uses the child fragment manager, so each call replaces whatever sits in the container
     * without adding to a back stack; like any commit(), it throws if called after the state has
     * been saved.
     */
    override fun showFaqCategories(faqCategories: List<FaqCategoriesUiModel>) {
        childFragmentManager
            .beginTransaction()
            .replace(
                ResourceIds.faqCategoriesContainer,
                BrowseTopicsFragment.newInstance(faqCategories)
            )
            .commit()
    }

    override fun showAdditionalSupport(isUserVip: Boolean, additionalSupportUiModel: AdditionalSupportUiModel) {
        childFragmentManager
            .beginTransaction()
            .replace(
                ResourceIds.additionalSupportContainer,
                AdditionalSupportFragment.newInstance(isUserVip, additionalSupportUiModel)
            )
            .commit()
    }

    override fun showLoading() {
        ConfigurableDialogFragment.showGeneralErrorDialog(
            requireActivity(),
            parentFragmentManager
        ) {
            onGeneralErrorRetry()
        }
    }

    override fun showNoInternetConnection() {
        ConfigurableDialogFragment.showNoInternetConnectionDialog(
            requireActivity(),
            parentFragmentManager
        ) {
            onNoInternetRetry()
        }
    }
    override fun close() {
        activity?.finish()
    }

    override fun hideFaqs() {
        // Calls the base class implementation directly, skipping this class's override, which
        // routes to presenter.onBackPressed instead.
        super.refreshContent()
    }

    override fun updateAdditionalSupport(shouldUpdateAdditionalSupport: Boolean) {
        this.shouldUpdateAdditionalSupport = shouldUpdateAdditionalSupport
    }

    override fun refreshContent() {
        presenter.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.init()
        registerBackStackListener()
    }

    override fun onDestroyView() {
        // Removed before super, so a re-created view does not leave the old listener calling the
        // presenter alongside the new one.
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so once onRefresh has set the flag, every later resume passes true
        // until the presenter clears it.
        presenter.updateAdditionalSupport(shouldUpdateAdditionalSupport)
    }

    override fun setTitle(titleResId: Int) {
        activity?.setTitle(titleResId)
    }

    /**
     * Both dialog retries end in presenter.showContent; this one and onNoInternetRetry differ only
     * in which dialog calls them.
     */
    private fun onGeneralErrorRetry() {
        presenter.showContent()
    }
    private fun onNoInternetRetry() {
        presenter.showContent()
    }

    private fun registerBackStackListener() {
        val fragmentManager = parentFragmentManager
        // Captures the manager at registration, so the callback reads the entry count from the
        // manager it was added to.
        val listener = FragmentManager.OnBackStackChangedListener { onBackStackChanged(fragmentManager) }
        backStackListener = listener
        fragmentManager.addOnBackStackChangedListener(listener)
    }

    private fun onBackStackChanged(fragmentManager: FragmentManager) {
        presenter.onBackStackChanged(fragmentManager.backStackEntryCount)
    }
}
