/*
 * Hosts a header, a list and a footer, set up from XML attributes or setters, and can move itself
 * into a rounded BottomSheetDialog. show builds the dialog around this view and keeps it so
 * dismiss can close it. Both setFooterVisibility and setListItems set the footer divider, so
 * whichever runs last decides it.
 */
package com.fenretia.wallet.gui.components.bottomsheet.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewBottomSheetListBinding
import com.fenretia.wallet.gui.utils.Version

@Version(version = "2", date = "30 July 2021")
class BottomSheetListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var dialog: BottomSheetDialog? = null

    /**
     * Declared before the init block so it is inflated before applyAttributes uses it.
     * attachToRoot true makes the layout a child of this view.
     */
    private val binding: ViewBottomSheetListBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_bottom_sheet_list,
            this,
            true
        )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.BottomSheetListView, 0, 0)

        try {
            setHeaderIconResource(
                typedArray.getResourceId(R.styleable.BottomSheetListView_headerIcon, 0)
            )
            setHeaderText(typedArray.getString(R.styleable.BottomSheetListView_headerText))
            setFooterIconResource(
                typedArray.getResourceId(R.styleable.BottomSheetListView_footerIcon, 0)
            )
            setFooterText(typedArray.getString(R.styleable.BottomSheetListView_footerText))
            // The raw int goes straight to setVisibility, so the attribute's values must match
            // View.VISIBLE, INVISIBLE and GONE. It defaults to VISIBLE.
            setFooterVisibility(
                typedArray.getInt(R.styleable.BottomSheetListView_footerVisibility, View.VISIBLE)
            )
        } finally {
            // Recycling in finally releases the array even if a setter throws.
            typedArray.recycle()
        }
    }

    fun setHeaderIconDrawable(drawable: Drawable?) {
        binding.ivHeaderIcon.apply {
            setImageDrawable(drawable)
            setVisibility(if (drawable != null) VISIBLE else GONE)
        }
    }

    fun setHeaderIconResource(@DrawableRes iconId: Int) {
        // Id 0 means no icon and hides the view. For example, a missing headerIcon attribute
        // yields 0 and hides the icon.
        when (iconId) {
            0 -> setHeaderIconDrawable(null)
            else -> binding.ivHeaderIcon.apply {
                setImageResource(iconId)
                setVisibility(VISIBLE)
            }
        }
    }

    fun setHeaderText(@StringRes textId: Int) = binding.tvHeaderText.setText(textId)

    fun setHeaderText(text: String?) = binding.tvHeaderText.setText(text)

    fun setFooterIconDrawable(drawable: Drawable?) {
        binding.footer.apply {
            setImageDrawable(drawable)
            setVisibility(if (drawable != null) VISIBLE else GONE)
        }
    }

    fun setFooterIconResource(@DrawableRes iconId: Int) {
        when (iconId) {
            // As in the header, id 0 hides the whole footer view.
            0 -> setFooterIconDrawable(null)
            else -> binding.footer.apply {
                setImageResource(iconId)
                setVisibility(VISIBLE)
            }
        }
    }

    fun setFooterText(@StringRes resId: Int) = binding.footer.setText(resId)

    fun setFooterText(text: String?) = binding.footer.setText(text)

    /**
     * The divider follows the footer here, but a later setListItems with an empty list hides it
     * again.
     */
    fun setFooterVisibility(visibility: Int) {
        binding.footer.setVisibility(visibility)
        binding.footerDivider.setVisibility(visibility)
    }

    fun setFooterClickListener(listener: OnClickListener) =
        binding.footer.setOnClickListener(listener)

    fun setHeaderActionClickListener(listener: OnClickListener) =
        binding.ivHeaderIcon.setOnClickListener(listener)

    fun setListItems(
        items: List<BottomSheetListItemUiModel>,
        listener: BottomSheetListAdapter.ItemClickListener? = null
    ) {
        // An empty list hides both the list and the footer divider. For example,
        // setListItems(emptyList()) leaves no divider above a visible footer.
        val itemsVisibility = when {
            items.isEmpty() -> GONE
            else -> VISIBLE
        }

        binding.rvList.apply {
            // Each call installs a new layout manager and adapter, replacing the previous items
            // and listener.
            layoutManager = LinearLayoutManager(context)
            adapter = BottomSheetListAdapter(data = items, listener = listener)
            setVisibility(itemsVisibility)
        }
        binding.footerDivider.setVisibility(itemsVisibility)
    }

    fun dismiss() {
        // Does nothing if show was never called.
        dialog?.dismiss()
    }

    fun show() {
        // Each call builds and stores a new dialog, so dismiss closes only the latest one.
        dialog = BottomSheetDialog(context, R.style.RoundedBottomSheet).apply {
            (this@BottomSheetListView.parent as? ViewGroup)?.removeView(this@BottomSheetListView)
            setContentView(this@BottomSheetListView)
            show()
        }
    }
}
