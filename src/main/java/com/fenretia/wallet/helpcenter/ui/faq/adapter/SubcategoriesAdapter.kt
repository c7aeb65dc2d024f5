/*
 * Shows FAQ subcategories as expandable rows, with at most one row recorded as expanded, listing
 * its articles under the title. Callers change that state through expand and collapse, which set
 * the expanded position and send a partial change whose payload is an article list. The payload
 * bind copies that list into the shared articles list and then adds or clears the row's article
 * views. Taps on a row or an article go to the listeners, which decide whether to call expand or
 * collapse.
 */
package com.fenretia.wallet.helpcenter.ui.faq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.listitem.GenericListItemView
import app.ui.binding2.ExpandableListItemBinding
import app.resourceids.DimenResources
import app.faq.model.FaqArticleUiModel
import helpcenter.faq.FaqCategoriesUiModel

class SubcategoriesAdapter(
    private val onSubcategoryItemListener: FaqItemListener,
    private val onArticleItemListener: FaqItemListener,
    private val faqCategories: List<FaqCategoriesUiModel>
) : RecyclerView.Adapter<SubcategoriesAdapter.SubcategoryViewHolder>() {

    /**
     * Articles of the expanded row, shared by all holders; refilled by each payload bind and read
     * by the full bind when it rebuilds the expanded row.
     */
    private val articles = mutableListOf<FaqArticleUiModel>()

    // Position of the currently expanded subcategory, -1 when none is expanded
    private var expandedPosition: Int = -1

    companion object

    /**
     * Passes the adapter's own articles list as payload, so clearing articles in the payload bind
     * also empties this payload, and the row takes the hideArticles branch.
     */
    fun collapse(currentPosition: Int) {
        expandedPosition = -1
        notifyItemChanged(currentPosition, articles)
    }

    /**
     * Only the given row is notified; a row expanded earlier keeps its article views until it is
     * collapsed or rebound. Example: expand(2, [a, b]) sets expandedPosition to 2 and adds two
     * article rows, indices 0 and 1, under row 2.
     */
    fun expand(position: Int, articles: List<FaqArticleUiModel>) {
        expandedPosition = position
        notifyItemChanged(position, articles)
    }

    /**
     * The adapter takes two instances: it calls onSubcategoryClick only on the first and
     * onArticleClick only on the second.
     */
    interface FaqItemListener {
        fun onSubcategoryClick(
            faqSubcategory: FaqCategoriesUiModel,
            tappedPosition: Int,
            currentExpandedPosition: Int
        )

        fun onArticleClick(faqArticle: FaqArticleUiModel, position: Int)
    }

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        holder.bind(faqCategories[position], position)
    }

    override fun onBindViewHolder(
        holder: SubcategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The payload carries the articles to show; an empty list collapses the item
        if (payloads.isNotEmpty()) {
            this.articles.clear()
            // The payload must be a list of articles, as expand and collapse send; the cast is
            // unchecked.
            with(payloads.first() as List<FaqArticleUiModel>) {
                articles.addAll(this)
            }
            if (articles.isNotEmpty()) {
                holder.showArticles(articles)
            } else {
                holder.hideArticles()
            }
        }

        // The default implementation then runs the full bind, which clears the content and
        // rebuilds it from articles, so the rows added above are not doubled.
        super.onBindViewHolder(holder, position, payloads)
    }

    inner class SubcategoryViewHolder(
        private val binding: ExpandableListItemBinding,
        private val onCategoryItemClickListener: FaqItemListener,
        private val onArticleItemClickListener: FaqItemListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun showArticles(faqArticleUiModel: List<FaqArticleUiModel>) {
            val acc = binding.contentLayout
            faqArticleUiModel.forEachIndexed { index, article ->
                acc.addView(createArticleView(article, index, acc.context))
            }
        }

        private fun createArticleView(
            article: FaqArticleUiModel,
            index: Int,
            context: Context
        ): GenericListItemView {
            val view = GenericListItemView(context)
            val paramsCategory =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Horizontal margin on the left and right, vertical margin on top and bottom.
            paramsCategory.setMargins(
                view.resources.getDimensionPixelSize(DimenResources.horizontalMargin),
                view.resources.getDimensionPixelSize(DimenResources.verticalMargin),
                view.resources.getDimensionPixelSize(DimenResources.horizontalMargin),
                view.resources.getDimensionPixelSize(DimenResources.verticalMargin)
            )
            view.layoutParams = paramsCategory
            // The click passes the article's index within this subcategory's list, not the adapter
            // position.
            with(view) {
                setTitle(article.title)
                c_2.C(this, View.OnClickListener { view ->
                    onArticleItemClickListener.onArticleClick(article, index)
                })
            }

            return view
        }

        fun bind(faqSubcategory: FaqCategoriesUiModel, position: Int) {
            binding.listItem.setTitle(faqSubcategory.name)
            binding.contentLayout.removeAllViews()
            // Only the row at expandedPosition shows articles, and only when some are stored; the
            // icon is set at once, 180 degrees when open.
            if (position == expandedPosition && articles.isNotEmpty()) {
                showArticles(articles)
                binding.icon.rotation = 180f
            } else {
                binding.icon.rotation = 0f
            }
            // The lambda reads expandedPosition when it runs, not when the row was bound, so the
            // listener gets the row open at that moment, or -1.
            c_2.C(binding.container, View.OnClickListener { view ->
                onCategoryItemClickListener.onSubcategoryClick(
                    faqSubcategory,
                    position,
                    expandedPosition
                )
                // Turns the icon on every tap, whatever the listener decides; hideArticles turns
                // it back on collapse.
                binding.icon.animate().rotation(180f).setDuration(500).start()
            })
        }

        fun hideArticles() {
            binding.contentLayout.removeAllViews()
            binding.icon.animate().rotation(0f).setDuration(500).start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SubcategoryViewHolder {
        val binding =
            ExpandableListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubcategoryViewHolder(binding, onSubcategoryItemListener, onArticleItemListener)
    }

    override fun getItemCount() = faqCategories.size
}
