/*
 * List row with a leading visual slot and three texts (title, subtitle and body), styled for
 * either a normal surface or an always-dark brand background. The constructor inflates the layout
 * with data binding and then applies the XML attributes. The type comes first and sets the text
 * appearances, followed by an optional static image and an optional Lottie animation. The image
 * view and the animation view share one slot, and whichever setter runs last decides which one is
 * visible. If both attributes are given, the animation wins because it is applied after the icon.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewListItem3RowBinding
import com.fenretia.wallet.gui.utils.Version

@Version(date = "17 May 2023", version = "1")
class ListItem3RowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Initialized before the init block runs, so the setters called from applyAttributes can
     * already reach the child views.
     */
    private val binding = DataBindingUtil.inflate<ViewListItem3RowBinding>(
        LayoutInflater.from(context),
        R.layout.view_list_item_3_row,
        this,
        true
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ListItem3RowView, 0, 0).apply {
            try {
                // A missing type attribute falls back to NORMAL's id 0; a value that matches no
                // Type makes valueOf throw NoSuchElementException.
                val type = getInt(R.styleable.ListItem3RowView_listItem3RowType, Type.NORMAL.id)
                setType(Type.valueOf(type))

                // An id is forwarded only when getResourceId returns something other than the
                // NO_RESOURCE default, so an absent attribute leaves the slot as the layout
                // defines it.
                getResourceId(R.styleable.ListItem3RowView_icon, NO_RESOURCE).takeIf { resId ->
                    resId != NO_RESOURCE
                }?.let { resId ->
                    setImageResource(resId)
                }

                getResourceId(R.styleable.ListItem3RowView_lottieAnimationFile, NO_RESOURCE).takeIf { resId ->
                    resId != NO_RESOURCE
                }?.let { resId ->
                    setLottieAnimation(resId)
                }
            } finally {
                // Recycled in finally so that the TypedArray is released even if a setter throws.
                recycle()
            }
        }
    }

    private fun setUpForBrandType() {
        // Brand rows use appearances for an always-dark background: the primary label color for
        // the title and subtitle, and the secondary one for the body text.
        TextViewCompat.setTextAppearance(binding.tvTitle, R.style.TextAppearance_Subtitle2_LabelPrimaryOnAlwaysDark)
        TextViewCompat.setTextAppearance(binding.tvSubtitle, R.style.TextAppearance_Subtitle2_LabelPrimaryOnAlwaysDark)
        TextViewCompat.setTextAppearance(binding.tvText, R.style.TextAppearance_Text2_LabelSecondaryOnAlwaysDark)
    }

    private fun setUpForNormalType() {
        // Normal rows use the on-surface appearances, with the primary label color for all three
        // texts.
        TextViewCompat.setTextAppearance(binding.tvTitle, R.style.TextAppearance_Subtitle2_LabelPrimaryOnSurface)
        TextViewCompat.setTextAppearance(binding.tvSubtitle, R.style.TextAppearance_Subtitle2_LabelPrimaryOnSurface)
        TextViewCompat.setTextAppearance(binding.tvText, R.style.TextAppearance_Text2_LabelPrimaryOnSurface)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        with(binding) {
            // INVISIBLE, unlike GONE, keeps the hidden animation view taking part in layout while
            // the image is shown.
            lavAnimation.visibility = View.INVISIBLE
            ivImage.visibility = View.VISIBLE
            ivImage.setImageResource(resId)
        }
    }

    fun setLottieAnimation(@RawRes resId: Int) {
        with(binding) {
            // Mirror of setImageResource: it hides the image view and loads the raw resource into
            // the animation view.
            ivImage.visibility = View.INVISIBLE
            lavAnimation.apply {
                visibility = View.VISIBLE
                setAnimation(resId)
            }
        }
    }

    fun setType(type: Type) {
        when (type) {
            Type.NORMAL -> setUpForNormalType()
            Type.BRAND -> setUpForBrandType()
        }
    }

    fun setSubtitle(text: String?) {
        binding.tvSubtitle.text = text
    }

    fun setText(text: String?) {
        binding.tvText.text = text
    }

    fun setTitle(text: String?) {
        binding.tvTitle.text = text
    }

    enum class Type(val id: Int) {
        NORMAL(0),
        BRAND(1);

        companion object {
            /**
             * Looks up by the integer id from XML; this overload differs from the enum's built-in
             * valueOf that takes a name String.
             */
            fun valueOf(id: Int): Type = values().first { it.id == id }
        }
    }

    private companion object {

        private const val NO_RESOURCE = -1
    }
}
