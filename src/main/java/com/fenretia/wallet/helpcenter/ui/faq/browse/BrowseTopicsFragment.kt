/*
 * Shows the FAQ categories it receives in its arguments as a list of topics. It relays them to a
 * presenter, which calls back into showBrowseTopics to fill the adapter. Tapping a topic sends the
 * current list and the tapped tag, converted to Long, to the presenter, which calls
 * showFaqCategory to add a subcategories screen to the activity's back stack. Create it through
 * newInstance, because onViewCreated throws when the argument list is missing.
 */
package com.fenretia.wallet.helpcenter.ui.faq.browse

import app.ui.search.TopicListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import annotations.MethodMarker
import helpcenter.faq.FaqCategoriesUiModel
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.helpcenter.databinding.FragmentBrowseTopicsBinding
import com.fenretia.wallet.helpcenter.ui.faq.FaqSubcategoriesFragment
import app.faq3.BrowseFaqView
import app.faq3.BrowseTopicsContract
import app.faq3.HiltBindingFragment
import app.resourceids.ResourceIds

internal class BrowseTopicsFragment : HiltBindingFragment<BrowseFaqView, BrowseTopicsContract, FragmentBrowseTopicsBinding>(),
    BrowseFaqView {

    /**
     * Holds the last list the presenter delivered and is written to and read from saved state, but
     * the presenter is always fed from the arguments, not from this field.
     */
    private var browseTopics: List<FaqCategoriesUiModel>? = null
    override val presenterClass: Class<BrowseTopicsContract> = BrowseTopicsContract::class.java

    companion object {
        private const val ARG_BROWSE_TOPICS = "ARG_BROWSE_TOPICS"

        @MethodMarker
        fun newInstance(faqCategories: List<FaqCategoriesUiModel>) = BrowseTopicsFragment().apply {
            // The list is stored under the same key that onSaveInstanceState later uses for the
            // saved copy.
            arguments = bundleOf(ARG_BROWSE_TOPICS to faqCategories.toMutableList())
        }
    }

    /**
     * Created lazily on first access, which happens in onViewCreated or when topics arrive.
     */
    private val adapter: TopicListAdapter by lazy(::createAdapter)

    /**
     * The tag is converted to Long so that the presenter can compare it with each category's id.
     */
    private fun createAdapter(): TopicListAdapter = TopicListAdapter { topics, tag ->
        onTopicSelected(topics, tag.toLong())
    }

    private fun onTopicSelected(topics: List<FaqCategoriesUiModel>, tag: Long) {
        presenter.showSelectedFaqCategories(topics, tag)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrowseTopicsBinding =
        FragmentBrowseTopicsBinding::inflate

    /**
     * Makes the section header and card visible; nothing here hides them again.
     */
    override fun showProgress() {
        viewBinding.sectionHeader.visibility = View.VISIBLE
        viewBinding.card.visibility = View.VISIBLE
    }

    override fun showBrowseTopics(browseTopics: List<FaqCategoriesUiModel>) {
        this.browseTopics = browseTopics

        adapter.submitTopics(browseTopics)
    }

    override fun showFaqCategory(faqCategory: FaqCategoriesUiModel) {
        // add, rather than replace, keeps this fragment under the new one. The last two animations
        // play when the back stack entry is popped.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .add(ResourceIds.fragmentContainer, FaqSubcategoriesFragment.newInstance(faqCategory))
            .addToBackStack("FAQ_CATEGORY_FRAGMENT")
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The safe cast yields null when the list is not an ArrayList, so null is saved in that
        // case.
        outState.putParcelableArrayList(ARG_BROWSE_TOPICS, browseTopics as? ArrayList<FaqCategoriesUiModel>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores only the field; the list shown to the user still comes from the arguments
        // below.
        if (savedInstanceState != null) {
            browseTopics = BundleCompat.getParcelableArrayList(
                savedInstanceState,
                ARG_BROWSE_TOPICS,
                FaqCategoriesUiModel::class.java
            )
        }

        // Throws when there are no arguments or the list is absent from them.
        val argFaqCategories = arguments?.let {
            BundleCompat.getParcelableArrayList(it, ARG_BROWSE_TOPICS, FaqCategoriesUiModel::class.java)
        } ?: throw IllegalStateException("Missing mandatory extra!")
        // Runs on every view creation, including after recreation, so the presenter repopulates
        // the list each time.
        presenter.showFaqCategories(argFaqCategories)

        viewBinding.recyclerView.adapter = adapter
    }

    override fun setTitle(titleResId: Int) {
        viewBinding.sectionHeader.setTitle(titleResId)
    }

}
