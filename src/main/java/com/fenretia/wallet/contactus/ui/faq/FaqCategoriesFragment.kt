/*
 * Shows the FAQ category list and lets the presenter drive it through view callbacks. Creating the
 * view sets the activity title and starts the presenter. The presenter then either delivers
 * categories, which go into a child list fragment, or reports an error, which opens a dialog whose
 * action calls presenter.retry(). close() ends the whole host activity.
 */
package com.fenretia.wallet.contactus.ui.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.contactus.databinding.FragmentFaqCategoriesBinding
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import contactus.R
import faqcategories.FaqCategoriesListFragment
import faqcategory.FaqCategory

class FaqCategoriesFragment :
    BaseFragment<FaqCategoriesView, FaqCategoriesPresenter, FragmentFaqCategoriesBinding>(),
    FaqCategoriesView {

    override val presenterClass: Class<FaqCategoriesPresenter> = FaqCategoriesPresenter::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.faq_title)
        // Runs on every onViewCreated, so a recreated view calls init again.
        presenter.init()
    }

    override fun showFaqCategories(faqCategories: List<FaqCategory>) {
        val transaction = childFragmentManager.beginTransaction()
        // replace, not add, so a second delivery (for example after a retry) swaps out the
        // previous list instead of stacking another one in the container.
        transaction.replace(R.id.faq_categories_container, FaqCategoriesListFragment.newInstance(faqCategories))
        transaction.commit()
    }

    override fun showNoInternetError() {
        ConfigurableDialogFragment.Companion.showNoInternetConnectionDialog(
            requireActivity(),
            parentFragmentManager
        ) {
            // Both the no-internet and the general-error dialogs end up calling the same
            // presenter.retry(); the two helpers differ only in name.
            retryAfterNoInternet()
        }
    }

    override fun showGeneralError() {
        ConfigurableDialogFragment.Companion.showGeneralErrorDialog(
            requireActivity(),
            parentFragmentManager
        ) {
            retryAfterError()
        }
    }

    private fun retryAfterNoInternet() {
        presenter.retry()
    }

    private fun retryAfterError() {
        presenter.retry()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaqCategoriesBinding =
        FragmentFaqCategoriesBinding::inflate

    companion object

    /**
     * Finishes the host activity, not just this fragment.
     */
    override fun close() {
        activity?.finish()
    }
}
