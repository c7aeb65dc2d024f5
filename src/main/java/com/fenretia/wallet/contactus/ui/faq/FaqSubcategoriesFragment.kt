/*
 * Lists the subcategories of one FAQ category in a RecyclerView whose rows can expand to show
 * articles, forwarding row taps from the adapter to the presenter. View callbacks then expand or
 * collapse a row, push another instance of this fragment for a nested category, or launch the
 * article screen, whose result code goes back to the presenter. The category comes from the
 * arguments, or from saved state after recreation, and is given to the presenter before the list
 * is built. While the view is resumed, a menu provider empties the host's options menu.
 */
package com.fenretia.wallet.contactus.ui.faq

import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.helpcenter.databinding.FragmentFaqSubcategoriesBinding
import com.fenretia.wallet.contactus.ui.faq.adapter.SubcategoriesAdapter
import com.fenretia.wallet.contactus.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import extensions.argument
import faqarticles.FaqArticle
import faqcategories.FaqCategory
import uiresources.IdResources

class FaqSubcategoriesFragment : BaseMvpFragment<FaqSubcategoriesView, FaqSubcategoriesPresenterContract, FragmentFaqSubcategoriesBinding>(),
    FaqSubcategoriesView, SubcategoriesAdapter.SubcategoryActionListener {

    override val presenterClass = FaqSubcategoriesPresenterContract::class.java

    /**
     * Stays null, and no list is built, when neither the arguments nor the saved bundle hold a
     * category.
     */
    private var selectedCategory: FaqCategory? = null
    /**
     * Initialised only in the non-null branch of onViewCreated, so showArticles and refreshItem
     * rely on that branch having run.
     */
    private lateinit var adapter: SubcategoriesAdapter
    /**
     * Read from the arguments once, on first access.
     */
    private val category by lazy { arguments.argument<FaqCategory>(ARG_FAQ_CATEGORY_KEY) }

    /**
     * Registered as a field initialiser because AndroidX requires result launchers to be
     * registered before the fragment reaches CREATED.
     */
    private val articleLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onArticleResult(result.resultCode)
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaqSubcategoriesBinding =
        FragmentFaqSubcategoriesBinding::inflate


    override fun openArticle(faqArticle: FaqArticle) {
        articleLauncher.launch(
            FaqArticleActivity.getIntent(requireActivity(), faqArticle.title, faqArticle)
        )
    }

    override fun openSubcategory(faqSubcategory: FaqCategory) {
        // Uses the activity's fragment manager to replace this fragment in the shared container;
        // the back-stack entry makes Back return to the parent subcategory list.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                IdResources.fragmentContainer,
                newInstance(faqSubcategory)
            )
            .addToBackStack("FAQ_SUBCATEGORY_FRAGMENT")
            .commit()
    }

    override fun showArticles(faqArticles: List<FaqArticle>, position: Int) {
        adapter.expand(position, faqArticles)
    }

    override fun refreshItem(position: Int) {
        adapter.collapse(position)
    }

    override fun onArticleClicked(faqArticle: FaqArticle, position: Int) {
        presenter.onArticleClicked(faqArticle, position)
    }

    override fun onSubcategoryClicked(faqSubcategory: FaqCategory, tappedPosition: Int, currentExpandedPosition: Int) =
        presenter.onSubcategoryClicked(faqSubcategory, tappedPosition, currentExpandedPosition)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the argument category under the same key, which onViewCreated then prefers over
        // the argument when the fragment is recreated.
        outState.putParcelable(ARG_FAQ_CATEGORY_KEY, category)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        selectedCategory = category
        savedInstanceState?.let {
            selectedCategory = BundleCompat.getParcelable(it, ARG_FAQ_CATEGORY_KEY, FaqCategory::class.java)
        }
        selectedCategory?.let {
            presenter.setCategory(it)
            requireActivity().title = it.name // setting subcategory name on the top action bar
            adapter = SubcategoriesAdapter(this, this, it.subcategories)

            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                // Qualified because inside with(recyclerView) a bare adapter would refer to the
                // RecyclerView's own property.
                adapter = this@FaqSubcategoriesFragment.adapter
                // Row expand and collapse animations use the platform's medium animation duration.
                itemAnimator = ItemAnimatorAndroidHelper(
                    resources.getInteger(android.R.integer.config_mediumAnimTime)
                )
            }
        }
    }

    companion object {
        private const val ARG_FAQ_CATEGORY_KEY = "ARG_FAQ_CATEGORY_KEY"

        fun newInstance(faqCategory: FaqCategory): FaqSubcategoriesFragment {
            return FaqSubcategoriesFragment().apply {
                arguments = bundleOf(ARG_FAQ_CATEGORY_KEY to faqCategory)
            }
        }
    }

    /**
     * The provider adds nothing, clears the menu on every prepare and returns false so no
     * selection is consumed; bound to viewLifecycleOwner at RESUMED, it only acts while the view
     * is resumed.
     */
    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

            override fun onPrepareMenu(menu: Menu) {
                menu.clear()
            }

            override fun onMenuItemSelected(menuItem: MenuItem) = false
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
