/*
 * Shows FAQ categories as rows that can expand in place to list their articles, and
 * expandedPosition records the single row that counts as expanded. A caller passes the articles to
 * expand, or calls collapse on the open row. Both send a payload through notifyItemChanged, and
 * the payload bind copies it into expandedArticles, one list shared by all rows. Taps on a row or
 * an article go to the listeners given to the constructor.
 */
package com.fenretia.wallet.contactus.ui.faq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import categories.FaqCategory
import com.appdynamics.eumagent.runtime.c
import com.fenretia.wallet.components.listitem.GenericListItemView
import com.fenretia.wallet.contactus.api.model.FaqArticle
import contactus.DimenResources
import databinding.ItemFaqSubcategoryBinding

class SubcategoriesAdapter(
    private val onSubcategoryItemListener: SubcategoryActionListener,
    private val onArticleItemListener: SubcategoryActionListener,
    private val faqCategories: List<FaqCategory>
) : RecyclerView.Adapter<SubcategoriesAdapter.SubcategoryViewHolder>() {

    /**
     * NO_POSITION means no row is expanded; expand sets it and collapse resets it.
     */
    private var expandedPosition = RecyclerView.NO_POSITION
    private val expandedArticles: MutableList<FaqArticle> = mutableListOf()

    // The shared list is cleared before it is read on bind, so the item collapses.
    fun collapse(currentPosition: Int) {
        expandedPosition = RecyclerView.NO_POSITION
        notifyItemChanged(currentPosition, expandedArticles)
    }

    fun expand(position: Int, articles: List<FaqArticle>) {
        // Set before notifying, so the full bind that follows the payload bind sees this row as
        // expanded and keeps its articles.
        expandedPosition = position
        notifyItemChanged(position, articles)
    }

    override fun getItemCount() = faqCategories.size

    inner class SubcategoryViewHolder(
        private val binding: ItemFaqSubcategoryBinding,
        private val onCategoryItemClickListener: SubcategoryActionListener,
        private val onArticleItemClickListener: SubcategoryActionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(faqSubcategory: FaqCategory, position: Int) {
            binding.subcategoryItem.setTitle(faqSubcategory.title)
            // Rows are recycled, so the container is emptied and the arrow turned back to 0 first.
            // Articles are then shown again only for the expanded row with a non-empty list, which
            // restores an open row scrolled back into view.
            clearArticles()
            if (position == expandedPosition && expandedArticles.isNotEmpty()) {
                showArticles(expandedArticles)
                binding.expandArrow.animate().rotation(180f).setDuration(ROTATION_DURATION).start()
            }
            c.C(binding.subcategoryContainer) {
                // The lambda passes expandedPosition as it is at tap time, so the listener can
                // tell whether the tapped row was already open, and it turns the arrow to 180
                // degrees right away.
                onCategoryItemClickListener.onSubcategoryClicked(faqSubcategory, position, expandedPosition)
                binding.expandArrow.animate().rotation(180f).setDuration(ROTATION_DURATION).start()
            }
        }

        fun showArticles(faqArticleUiModel: List<FaqArticle>) {
            val container = binding.articlesContainer
            // Each article's index in the list becomes the position reported when that article is
            // tapped.
            faqArticleUiModel.forEachIndexed { index, article ->
                container.addView(createArticleView(article, index, container.context))
            }
        }

        fun clearArticles() {
            binding.articlesContainer.removeAllViews()
            binding.expandArrow.animate().rotation(0f).setDuration(ROTATION_DURATION).start()
        }

        private fun createArticleView(article: FaqArticle, position: Int, context: Context): GenericListItemView {
            val answerView = GenericListItemView(context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins come from dimension resources in pixels and are equal on left and right, and
            // on top and bottom.
            val horizontalMargin = answerView.resources.getDimensionPixelSize(DimenResources.article_margin_horizontal)
            val verticalMargin = answerView.resources.getDimensionPixelSize(DimenResources.article_margin_vertical)
            layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
            answerView.layoutParams = layoutParams
            answerView.setTitle(article.title)
            c.C(answerView) {
                onArticleItemClickListener.onArticleClicked(article, position)
            }
            return answerView
        }
    }

    override fun onBindViewHolder(viewHolder: SubcategoryViewHolder, position: Int) =
        viewHolder.bind(faqCategories[position], position)

    override fun onBindViewHolder(
        holder: SubcategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read; with no payload the row goes through the full bind
        // alone.
        if (payloads.isNotEmpty()) {
            expandedArticles.apply {
                clear()
                @Suppress("UNCHECKED_CAST")
                addAll(payloads.first() as List<FaqArticle>)
            }
            when {
                // An empty list, as collapse sends, removes the article views and turns the arrow
                // back.
                expandedArticles.isNotEmpty() -> holder.showArticles(expandedArticles)
                else -> holder.clearArticles()
            }
        }
        // The base implementation calls the two-argument onBindViewHolder, so the full bind always
        // runs afterwards. For example, expand(2, listOf(a, b)) first adds two article views here;
        // then bind clears them and, since position 2 equals expandedPosition, adds both again
        // with the arrow at 180.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder {
        val binding = ItemFaqSubcategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubcategoryViewHolder(binding, onSubcategoryItemListener, onArticleItemListener)
    }

    interface SubcategoryActionListener {

        fun onSubcategoryClicked(faqSubcategory: FaqCategory, tappedPosition: Int, currentExpandedPosition: Int)

        fun onArticleClicked(faqArticle: FaqArticle, position: Int)
    }

    companion object {
        /**
         * Duration in milliseconds for each arrow rotation.
         */
        private const val ROTATION_DURATION = 500L
    }
}
