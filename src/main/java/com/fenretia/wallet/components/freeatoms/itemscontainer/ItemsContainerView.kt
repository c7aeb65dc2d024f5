/*
 * Hosts one RecyclerView that shows either icon items or tags, and each call installs a fresh
 * adapter plus a divider decoration. Icon dividers depend on the icon size and are tracked, so
 * each showItems call replaces the one before. Tags all share one fixed divider decoration.
 */
package com.fenretia.wallet.components.freeatoms.itemscontainer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.res.ids.DrawableIds
import app.ui.binding4.RecyclerListBinding
import com.google.android.flexbox.FlexboxItemDecoration
import com.fenretia.wallet.components.tag.TagUiModel
import tag.ui.TagListAdapter

class ItemsContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = RecyclerListBinding.inflate(LayoutInflater.from(context), this)

    enum class IconSize {
        ICON_32,
        ICON_24
    }

    private val itemDecoration = FlexboxItemDecoration(context).apply {
        setDrawable(ContextCompat.getDrawable(context, DrawableIds.app_card_list_divider))
    }

    private var itemsDecoration: FlexboxItemDecoration? = null

    fun showItems(items: List<Int>, iconsSize: IconSize) {
        // ICON_32 is paired with the 24 divider drawable and ICON_24 with the 16 one.
        val divider = when (iconsSize) {
            IconSize.ICON_32 -> {
                ContextCompat.getDrawable(context, DrawableIds.app_divider_24)
            }

            IconSize.ICON_24 -> {
                ContextCompat.getDrawable(context, DrawableIds.app_divider_16)
            }
        }
        with(binding.recyclerView) {
            visibility = if (items.isEmpty()) GONE else VISIBLE
            adapter = ItemsAdapter(iconsSize).apply { setItems(items) }
            // Removes the decoration added by the previous showItems call so that dividers do not
            // stack.
            itemsDecoration?.let { removeItemDecoration(it) }
            itemsDecoration = FlexboxItemDecoration(context).apply { setDrawable(divider) }
                .also { addItemDecoration(it) }
            // While layout is suppressed, the RecyclerView defers layout requests and ignores
            // scrolling.
            suppressLayout(true)
        }
    }

    fun setListTags(tags: List<TagUiModel>) {
        val tagListAdapter = TagListAdapter()
        with(binding.recyclerView) {
            visibility = if (tags.isEmpty()) GONE else VISIBLE
            adapter = tagListAdapter.apply {
                submitTags(tags)
            }
            // Removing first keeps the shared decoration from being added twice when this is
            // called again.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
            suppressLayout(true)
        }
    }
}
