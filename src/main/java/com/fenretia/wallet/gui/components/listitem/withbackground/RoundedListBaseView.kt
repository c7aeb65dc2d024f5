/*
 * Compound view with a title and a non-scrolling vertical list of rounded rows. Subclasses choose
 * the adapter, and this view forwards the listener and item updates to it. An optional title comes
 * from the roundedListViewTitle attribute.
 */
package com.fenretia.wallet.gui.components.listitem.withbackground

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.R

abstract class RoundedListBaseView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(
        context,
        attributes,
        defStyleAttr
    ) {

    /**
     * Lazy because the views exist only after init inflates the layout, and init runs after
     * property initializers.
     */
    private val titleTextView: TextView by lazy {
        findViewById(R.id.tv_title)
    }

    private val detailsRecyclerView: RecyclerView by lazy {
        findViewById(R.id.rv_details)
    }

    init {
        inflate(context, R.layout.view_rounded_list, this)
        loadAttributes(attributes)

        with(detailsRecyclerView) {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            // Called from the base constructor, so subclass overrides run before the subclass's
            // own properties are initialised.
            adapter = provideItemsAdapter()
        }
    }

    abstract fun provideItemsAdapter(): RoundedListBaseAdapter

    private fun loadAttributes(attrs: AttributeSet?) {
        // The typed array is recycled in finally even if reading the title throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedListView, 0, 0).apply {
            try {
                getString(R.styleable.RoundedListView_roundedListViewTitle)?.let {
                    showTitle(it)
                }
            } finally {
                recycle()
            }
        }
    }

    fun setOnItemClickListener(listener: OnRoundedListItemClickListener) {
        detailsRecyclerView.getRoundedListAdapter().setOnItemClickListener(listener)
    }

    fun showTitle(title: String) {
        titleTextView.apply {
            visibility = View.VISIBLE
            text = title
        }
    }

    fun updateItems(uiModels: Collection<RoundedListViewUiModel>) {
        with(detailsRecyclerView.getRoundedListAdapter()) {
            // Passes a copy and then redraws every row, since the adapter does not notify itself.
            updateItems(uiModels.toList())
            notifyDataSetChanged()
        }
    }

    private fun RecyclerView.getRoundedListAdapter(): RoundedListBaseAdapter {
        // Throws ClassCastException if the adapter was replaced with a different type.
        return this.adapter as RoundedListBaseAdapter
    }
}
