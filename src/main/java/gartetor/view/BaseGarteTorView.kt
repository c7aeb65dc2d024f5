/*
 * An abstract ConstraintLayout that inflates a fixed layout holding a title and a RecyclerView. It
 * reads an optional title attribute and fills the list through an adapter supplied by the
 * subclass. setUiModels and setOnItemClickListener both forward to that adapter.
 */
package gartetor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.listitem.withbackground.RoundedListBaseAdapter
import gartetor.R

abstract class BaseGarteTorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup is lazy and must first run after the inflate in init. Touching it earlier would
     * find no view and fail.
     */
    private val detailsRecyclerView by lazy { findDetailsRecyclerView() }
    private val titleTextView by lazy { findTitleTextView() }

    private fun findDetailsRecyclerView(): RecyclerView = findViewById(R.id.detailsRecyclerView)
    private fun getRoundedAdapter(recyclerView: RecyclerView): RoundedListBaseAdapter {
        // This is an unchecked cast. Replacing the adapter with another type makes every later
        // call throw ClassCastException.
        return recyclerView.adapter as RoundedListBaseAdapter
    }
    private fun findTitleTextView(): TextView = findViewById(R.id.titleTextView)

    init {
        View.inflate(context, R.layout.restricted_fund_layout, this)
        loadAttributes(attrs)
        detailsRecyclerView.isNestedScrollingEnabled = false
        detailsRecyclerView.setLayoutManager(LinearLayoutManager(context))
        detailsRecyclerView.setItemAnimator(DefaultItemAnimator())
        // createAdapter runs inside the base constructor, before subclass properties are
        // initialized, so implementations must not read their own fields.
        detailsRecyclerView.adapter = createAdapter()
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BaseGarteTorView,
            0,
            0
        )

        try {
            attributes.getString(R.styleable.BaseGarteTorView_title)?.let(::setTitle)
        } finally {
            // Recycling in finally releases the TypedArray even if setTitle throws.
            attributes.recycle()
        }
    }

    abstract fun createAdapter(): RoundedListBaseAdapter

    fun setTitle(title: String) {
        // Each call sets the title to VISIBLE, and nothing in this class hides it again.
        titleTextView.visibility = View.VISIBLE
        titleTextView.text = title
    }

    fun setUiModels(uiModels: Collection<RoundedListViewUiModel>) {
        // The models are copied into a new mutable list, and then the whole list is redrawn
        // without per-item change animations.
        getRoundedAdapter(detailsRecyclerView).setModels(uiModels.toMutableList())
        getRoundedAdapter(detailsRecyclerView).notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: GarteTorItemClickListener) {
        getRoundedAdapter(detailsRecyclerView).setListener(listener)
    }
}
