/*
 * Hosts the help center screen: the presenter decides what to show, and this fragment places the
 * additional support and FAQ category children into their containers, shows error dialogs with
 * retry, and sets the activity title. It also acts as the children's navigation callback. A change
 * in additional support only sets a flag, which onResume passes to the presenter, and the
 * presenter can clear it through setShouldUpdateAdditionalSupport. Back stack size changes on the
 * parent fragment manager reach the presenter through a listener that lives from onViewCreated to
 * onDestroyView.
 */
package com.fenretia.wallet.contactus.ui.helpcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.fenretia.wallet.contactus.ui.faq.browse.BrowseTopicsFragment
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.helpcenter.databinding.FragmentHelpCenterBinding
import faq.FaqCategory
import model.AdditionalSupportUiModel
import presentation.BaseHelpCenterFragment
import presentation.HelpCenterNavigationCallback
import presentation.HelpCenterPresenter
import presentation.HelpCenterView
import resources.ViewIds

class HelpCenterFragment :
    BaseHelpCenterFragment<HelpCenterView, HelpCenterPresenter, FragmentHelpCenterBinding>(),
    HelpCenterView,
    HelpCenterNavigationCallback {

        private var shouldUpdateAdditionalSupport = false

        private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHelpCenterBinding =
            FragmentHelpCenterBinding::inflate

        override val viewModelClass: Class<HelpCenterPresenter> = HelpCenterPresenter::class.java

        override fun showAdditionalSupport(isUserVip: Boolean, additionalSupportUiModel: AdditionalSupportUiModel) {
            // replace without addToBackStack swaps in a fresh child carrying the new arguments, so
            // calling it again refreshes the section instead of stacking copies.
            childFragmentManager.commit {
                replace(
                    ViewIds.additionalSupportContainer,
                    AdditionalSupportFragment.newInstance(isUserVip, additionalSupportUiModel)
                )
            }
        }

        override fun showFaqCategories(faqCategories: List<FaqCategory>) {
            childFragmentManager.commit {
                replace(
                    ViewIds.faqCategoriesContainer,
                    BrowseTopicsFragment.newInstance(faqCategories)
                )
            }
        }

        private fun registerBackStackListener() {
            parentFragmentManager.run {
                val listener = FragmentManager.OnBackStackChangedListener {
                    // backStackEntryCount is read from the parent fragment manager when the change
                    // fires, so the presenter gets the current count.
                    viewModel.onBackStackChanged(backStackEntryCount)
                }
                // Kept so onDestroyView can remove it; otherwise each recreated view would add one
                // more listener.
                backStackListener = listener
                addOnBackStackChangedListener(listener)
            }
        }

        override fun showGeneralError() {
            ConfigurableDialogFragment.showGeneralErrorDialog(requireActivity(), parentFragmentManager) {
                viewModel.onRetry()
            }
        }

        override fun showNoInternetDialog() {
            ConfigurableDialogFragment.showNoInternetConnectionDialog(
                requireActivity(),
                parentFragmentManager
            ) {
                viewModel.onRetry()
            }
        }

        override fun loadHelpContent() {
            viewModel.loadContent()
        }

        override fun loadHelpContentFromBase() {
            // Exposes the base class's loadHelpContent, which the override above replaces with a
            // presenter call.
            super.loadHelpContent()
        }

        override fun onAdditionalSupportChanged() {
            // Only sets the flag; the refresh waits for onResume, which hands the flag to the
            // presenter.
            shouldUpdateAdditionalSupport = true
        }

        override fun close() {
            // Does nothing when the fragment is no longer attached to an activity.
            activity?.finish()
        }

        override fun setTitle(titleResId: Int) {
            activity?.setTitle(titleResId)
        }

        override fun setShouldUpdateAdditionalSupport(shouldUpdateAdditionalSupport: Boolean) {
            this.shouldUpdateAdditionalSupport = shouldUpdateAdditionalSupport
        }

        override fun onResume() {
            super.onResume()
            viewModel.onResumed(shouldUpdateAdditionalSupport)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewModel.init()
            registerBackStackListener()
        }

        override fun onDestroyView() {
            // Removed before super so the listener registered in onViewCreated stops reporting to
            // the presenter once the view is gone.
            backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
            backStackListener = null
            super.onDestroyView()
        }

        companion object {
            fun newInstance() = HelpCenterFragment()
        }
    }
