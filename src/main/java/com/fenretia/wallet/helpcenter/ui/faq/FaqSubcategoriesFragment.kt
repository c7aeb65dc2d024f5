/*
 * Displays a FAQ category's subcategories in a RecyclerView and acts as the passive view for the
 * presenter named by presenterClass. Taps from SubcategoriesAdapter go to the presenter. The
 * presenter then calls back to expand or collapse a row, push a nested subcategory screen, or
 * launch the article activity, whose result code returns through activityLauncher. The category
 * comes from the arguments or from saved state, and the adapter exists only once onViewCreated
 * finds a non-null category.
 */
package com.fenretia.wallet.helpcenter.ui.faq

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import activityresult.getOptionalParcelable
import app.faq.model.FaqArticleUiModel
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.helpcenter.R
import com.fenretia.wallet.helpcenter.databinding.FragmentFaqSubcategoriesBinding
import helpcenter.faq.FaqCategoriesUiModel
import com.fenretia.wallet.helpcenter.ui.faq.adapter.SubcategoriesAdapter
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivity

/**
 * Shows the subcategories of a FAQ category and expands their articles.
 */
internal class FaqSubcategoriesFragment :
    FaqSubcategoriesBaseFragment<FaqSubcategoryView, FaqSubcategoriesContract, FragmentFaqSubcategoriesBinding>(),
    FaqSubcategoryView, SubcategoriesAdapter.FaqItemListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaqSubcategoriesBinding = FragmentFaqSubcategoriesBinding::inflate
    override val presenterClass = FaqSubcategoriesContract::class.java

    /**
     * Resolved lazily from the arguments that newInstance fills, so they are read at most once per
     * fragment instance.
     */
    private val category: FaqCategoriesUiModel? by lazy { arguments.getOptionalParcelable(ARG_FAQ_CATEGORY_KEY) }
    private var selectedCategory: FaqCategoriesUiModel? = null
    private lateinit var adapter: SubcategoriesAdapter
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.showResult(it.resultCode)
    }

    /**
     * The provider is tied to viewLifecycleOwner and active only while RESUMED, so it is removed
     * with the view; onPrepareMenu clears every item, emptying the host's menu on this screen.
     */
    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onPrepareMenu(menu: Menu) {
                menu.clear()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onArticleClick(faqArticle: FaqArticleUiModel, position: Int) {
        presenter.openArticle(faqArticle, position)
    }

    override fun showArticle(faqArticle: FaqArticleUiModel) {
        // Started through activityLauncher so that the article screen's result code reaches
        // presenter.showResult.
        activityLauncher.launch(
            FaqArticleActivity.getIntent(
                requireActivity(),
                faqArticle.subCategoryTitle,
                faqArticle
            )
        )
    }

    override fun onSubcategoryClick(
        faqSubcategory: FaqCategoriesUiModel,
        tappedPosition: Int,
        currentExpandedPosition: Int
    ) {
        presenter.onSubcategoryClick(faqSubcategory, tappedPosition, currentExpandedPosition)
    }

    override fun showSubcategory(faqSubcategory: FaqCategoriesUiModel) {
        val fragmentManager = requireActivity().supportFragmentManager
        // Replaces this fragment in the activity's container with one showing the nested
        // subcategory and adds it to the back stack, so Back returns to this list.
        fragmentManager.beginTransaction().replace(R.id.container, newInstance(faqSubcategory))
            .addToBackStack(FAQ_SUBCATEGORY_FRAGMENT).commit()
    }

    override fun scrollToPosition(position: Int) {
        // Collapses the adapter row at position; the presenter calls it to close a re-tapped row
        // or the previously expanded row.
        adapter.collapse(position)
    }

    override fun showArticles(faqArticles: List<FaqArticleUiModel>, position: Int) {
        adapter.expand(position, faqArticles)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the argument category, not selectedCategory, under the key that onViewCreated
        // reads back.
        outState.putParcelable(ARG_FAQ_CATEGORY_KEY, category)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        selectedCategory = category

        // After recreation the saved value replaces the argument value, and it becomes null if the
        // bundle holds nothing under the key.
        savedInstanceState?.let {
            val category =
                BundleCompat.getParcelable(it, ARG_FAQ_CATEGORY_KEY, FaqCategoriesUiModel::class.java)
            selectedCategory = category
        }

        // With no category, the title, tracking call and adapter are all left unset.
        selectedCategory?.let {
            presenter.showCategory(selectedCategory)
            requireActivity().title = it.name
            adapter = SubcategoriesAdapter(this, this, it.children)

            with(viewBinding.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                // The qualifier is needed because inside with, a bare adapter means the
                // RecyclerView's own property.
                adapter = this@FaqSubcategoriesFragment.adapter
                itemAnimator = ItemAnimatorAndroidHelper(
                    resources.getInteger(
                        android.R.integer.config_mediumAnimTime
                    )
                )
            }
        }
    }

    companion object {
        private const val ARG_FAQ_CATEGORY_KEY = "ARG_FAQ_CATEGORY_KEY"
        private const val FAQ_SUBCATEGORY_FRAGMENT = "FAQ_SUBCATEGORY_FRAGMENT"

        fun newInstance(faqCategory: FaqCategoriesUiModel): FaqSubcategoriesFragment =
            FaqSubcategoriesFragment().apply { arguments = bundleOf(ARG_FAQ_CATEGORY_KEY to faqCategory) }
    }
}
