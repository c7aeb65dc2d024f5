/*
 * Custom FrameLayout that inflates a header, item list and footer layout into itself and presents
 * that content inside a bottom sheet dialog. At construction it reads the BottomList XML
 * attributes and passes them through the public setters, so XML values and later calls take the
 * same path. Callers fill the list with showItems, which builds an ItemAdapter. They then call
 * show, which moves this view into a new BottomSheetDialog, and dismiss closes the last dialog
 * shown. Both showItems and setFooterVisibility write the top divider's visibility, so whichever
 * runs last decides it.
 */
package app.ui.sheet

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import com.appdynamics.eumagent.runtime.c_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.res.ids.StyleableIdHolder
import app.resources2.LayoutIds
import app.ui.binding4.ListItemDividedBinding

class BottomSheetView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ListItemDividedBinding = ListItemDividedBinding
            .inflate(LayoutInflater.from(context), this)
    /**
     * Holds the dialog from the latest show call. It stays null until then, so dismiss does
     * nothing before show.
     */
    @VisibleForTesting
    var dialog: BottomSheetDialog? = null

    init {
        bindAttributes(context, attrs)
    }

    private fun bindAttributes(context: Context, attrs: AttributeSet?) {
        // Attributes missing from XML fall back to defaults: a resource id of 0 hides the icons,
        // null strings clear the text, and footer visibility defaults to VISIBLE.
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.BottomList, 0, 0)
        try {
            setHeaderIconResource(a.getResourceId(StyleableIdHolder.BottomList_header_icon, 0))
            setHeaderText(a.getString(StyleableIdHolder.BottomList_header_text))
            setFooterIconResource(a.getResourceId(StyleableIdHolder.BottomList_footer_icon, 0))
            setFooterText(a.getString(StyleableIdHolder.BottomList_footer_text))
            setFooterVisibility(a.getInt(StyleableIdHolder.BottomList_footer_visibility, VISIBLE))
        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            a.recycle()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun showItems(items: List<BottomSheetListItemUiModel>, listener: ItemAdapter.OnItemClickListener?) {
        // An empty list hides both the list and the top divider.
        val visibility = if (items.isNotEmpty()) VISIBLE else GONE
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ItemAdapter(items, listener)
            this.visibility = visibility
        }
        binding.topDivider.visibility = visibility
    }

    fun show() {
        val dialog = BottomSheetDialog(context, LayoutIds.BottomSheetDialog)
        (parent as? ViewGroup)?.removeView(this)
        dialog.setContentView(this)
        dialog.show()
        this.dialog = dialog
    }

    fun setFooterClickListener(listener: View.OnClickListener) {
        c_2.C(binding.listItem, listener)
    }

    fun setFooterIconDrawable(icon: Drawable?) {
        binding.listItem.setImageDrawable(icon)
        binding.listItem.visibility = if (icon == null) GONE else VISIBLE
    }

    fun setFooterIconResource(@DrawableRes iconResId: Int) {
        // A resource id of 0 means no icon, so it goes through the drawable setter, which hides
        // the view.
        if (iconResId == 0) {
            setFooterIconDrawable(null)
        } else {
            binding.listItem.setImageResource(iconResId)
            binding.listItem.visibility = VISIBLE
        }
    }

    fun setFooterText(title: String?) {
        binding.listItem.setText(title)
    }

    fun setFooterVisibility(visibility: Int) {
        // The divider follows the footer, overriding whatever showItems last set for it.
        binding.listItem.visibility = visibility
        binding.topDivider.visibility = visibility
    }

    fun setHeaderActionClickListener(listener: View.OnClickListener) {
        c_2.C(binding.icon, listener)
    }

    fun setHeaderIconDrawable(icon: Drawable?) {
        binding.icon.apply {
            setImageDrawable(icon)
            visibility = if (icon == null) GONE else VISIBLE
        }
    }

    fun setHeaderIconResource(@DrawableRes iconResId: Int) {
        if (iconResId == 0) setHeaderIconDrawable(null) else binding.icon.apply {
            setImageResource(iconResId)
            visibility = VISIBLE
        }
    }

    fun setHeaderText(title: String?) {
        binding.title.text = title
    }

    fun setFooterText(@StringRes titleResId: Int) {
        binding.listItem.setText(titleResId)
    }

    fun setHeaderText(@StringRes titleResId: Int) {
        binding.title.setText(titleResId)
    }
}
