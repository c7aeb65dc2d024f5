/*
 * Shows FAQ categories passed in through the fragment arguments, and opens a subcategory screen
 * when one is tapped. onViewCreated hands the argument list to the presenter. The presenter calls
 * back setTitle, showContent and showTopics, and showTopics keeps the list and feeds the adapter.
 * A tap goes from the adapter to presenter.openCategory, which answers with openSubcategories.
 */
package com.fenretia.wallet.contactus.ui.faq.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.fenretia.wallet.contactus.R
import com.fenretia.wallet.contactus.ui.faq.FaqSubcategoriesFragment
import adapter.BrowseTopicsAdapter
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import mvp.BrowseTopicsPresenterApi
import mvp.BrowseTopicsView
import model.FaqCategory
import com.fenretia.wallet.helpcenter.databinding.FragmentBrowseTopicsBinding

class BrowseTopicsFragment : BaseMvpFragment<
        BrowseTopicsView,
        BrowseTopicsPresenterApi,
        FragmentBrowseTopicsBinding
>(), BrowseTopicsView {

    // Last list given to showTopics; it is written to saved state and read back when the view is
    // recreated.
    private var topics: List<FaqCategory>? = null

    private val adapter: BrowseTopicsAdapter by lazy {
        // Built on first use, which is showTopics during loadCategories, before the adapter is
        // attached to the RecyclerView. The callback passes the shown list and the tapped id, and
        // the presenter finds the category by that id.
        BrowseTopicsAdapter { topics, categoryId -> presenter.openCategory(topics, categoryId) }
    }

    override val presenterClass: Class<BrowseTopicsPresenterApi> = BrowseTopicsPresenterApi::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrowseTopicsBinding =
        FragmentBrowseTopicsBinding::inflate

    override fun setTitle(titleResId: Int) {
        ui.headerBrowseTopics.setTitle(titleResId)
    }

    override fun showTopics(browseTopics: List<FaqCategory>) {
        topics = browseTopics
        adapter.submitList(browseTopics)
    }

    override fun openSubcategories(faqCategory: FaqCategory) {
        // add keeps this screen underneath. The last two animations run when the back stack entry
        // is popped.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                com.fenretia.wallet.gui.components.R.anim.enter_from_right,
                com.fenretia.wallet.gui.components.R.anim.exit_to_left,
                com.fenretia.wallet.gui.components.R.anim.enter_from_left,
                com.fenretia.wallet.gui.components.R.anim.exit_to_right
            )
            .add(R.id.full_screen_fragment_container, FaqSubcategoriesFragment.newInstance(faqCategory))
            .addToBackStack("FAQ_CATEGORY_FRAGMENT")
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The as? cast gives null when topics is null or not an ArrayList, and null is then
        // stored.
        outState.putParcelableArrayList(ARG_BROWSE_TOPICS, topics as? ArrayList<FaqCategory>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            topics = BundleCompat.getParcelableArrayList(savedInstanceState, ARG_BROWSE_TOPICS, FaqCategory::class.java)
        }
        // The list always comes from the arguments, not from the restored topics. checkNotNull
        // throws IllegalStateException if the arguments or the list are missing.
        presenter.loadCategories(
            checkNotNull(
                arguments?.let { BundleCompat.getParcelableArrayList(it, ARG_BROWSE_TOPICS, FaqCategory::class.java) }
            ) { "Missing mandatory extra!" }
        )
        ui.rvBrowseTopics.adapter = adapter
    }

    override fun showContent() {
        ui.headerBrowseTopics.visibility = View.VISIBLE
        ui.layoutBrowseTopicsContent.visibility = View.VISIBLE
    }

    companion object {
        private const val ARG_BROWSE_TOPICS = "ARG_BROWSE_TOPICS"

        @JvmStatic
        fun newInstance(faqCategories: List<FaqCategory>) = BrowseTopicsFragment().apply {
            arguments = bundleOf(
                ARG_BROWSE_TOPICS to ArrayList(faqCategories)
            )
        }
    }
}
