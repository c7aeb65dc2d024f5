/*
 * A list row view that shows a title, an optional subtitle, a tag, action text and a leading
 * image, configured from XML attributes and public setters. Construction inflates the layout.
 * applyAttributes then picks one of four image-size modes, which set the icon's size and
 * visibility, the row's vertical padding and the title's start margin, and after that fills in
 * text, tag, image and disabled state. The image can come from a URL through the shared image
 * loader, from a drawable resource, a bitmap or a drawable. All of these target the same
 * ImageView, so the last call decides what is shown. String setters hide their view for null or
 * blank text, while most resource overloads show it unconditionally.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewStatusActionListItemBinding
import com.fenretia.wallet.gui.components.tag.TagView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.utils.ImageDrawable
import com.fenretia.wallet.gui.utils.ImageLoaderAndroidHelper
import app.image.ImageResource
import com.fenretia.wallet.gui.utils.TargetView
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.setTint

@Version(date = "19 Apr 2023", version = "3")
class StatusActionListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers and init blocks run in declaration order, so this is inflated before
     * init calls applyAttributes.
     */
    private val binding: ViewStatusActionListItemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_status_action_list_item,
            this,
            true
        )

    init {
        applyAttributes(context, attrs)
    }

    /**
     * Declared on the binding type, but setPadding resolves to this view, so the vertical padding
     * lands on the row itself and the margin goes on tvTitle. For example, addMargins(16, 12)
     * gives 16dp top and bottom padding and a 12dp title start margin.
     */
    private fun ViewStatusActionListItemBinding.addMargins(paddingDp: Int, marginDp: Int) {
        val layoutParams = binding.root.layoutParams as ConstraintLayout.LayoutParams

        setPadding(0, dpToPx(paddingDp), 0, dpToPx(paddingDp))

        val textLayoutParams = tvTitle.layoutParams as ConstraintLayout.LayoutParams
        textLayoutParams.marginStart = dpToPx(marginDp)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.StatusActionListItemView, 0, 0)
            .apply {
                try {
                    // Runs before the image setters, which load into ivIcon even when NO_IMAGE,
                    // the default, has hidden it.
                    when (getInt(R.styleable.StatusActionListItemView_imageSize, NO_IMAGE)) {
                        NO_IMAGE -> setUpForNoImage()
                        IMAGE_24 -> setUpForImage24()
                        IMAGE_40 -> setUpForImage40()
                        IMAGE_48 -> setUpForImage48()
                    }
                    setTitle(getString(R.styleable.StatusActionListItemView_title))
                    setSubtitle(getString(R.styleable.StatusActionListItemView_subtitle))
                    setActionText(getString(R.styleable.StatusActionListItemView_actionText))
                    setTagStatus(TagView.Status.valueOf(getInt(R.styleable.StatusActionListItemView_tagStatusViewType, TagView.Status.STATUS_NEUTRAL.id)))
                    // Missing tag text becomes an empty string, which hides the tag.
                    setTagText(getString(R.styleable.StatusActionListItemView_tagStatusViewText) ?: "")
                    // A null URL shows the fallback placeholder resource.
                    setImageFromUrl(getString(R.styleable.StatusActionListItemView_imageUrl))

                    // Applied after setImageFromUrl, so it replaces the placeholder set there;
                    // NO_RESOURCE (-1) means the attribute is absent.
                    val resourceId = getResourceId(R.styleable.StatusActionListItemView_icon, NO_RESOURCE)
                    if (resourceId != NO_RESOURCE) {
                        setImageResource(resourceId)
                    }

                    // Defaults to enabled when the attribute is missing.
                    setDisabled(getBoolean(R.styleable.StatusActionListItemView_isDisabled, false))
                } finally {
                    recycle()
                }
            }
    }

    /**
     * Changes the existing layout params in place, sizing in dp; for example, 24dp at density 2.0
     * becomes 48px for both width and height.
     */
    private fun ImageView.setSize(sizeDp: Int) {
        val sizePx = dpToPx(sizeDp)
        layoutParams.width = sizePx
        layoutParams.height = sizePx
    }

    fun setActionText(text: String?) {
        binding.tvAction.apply {
            setText(text)
            // Hidden for null or blank text, shown otherwise.
            isVisible = text.isNullOrBlank().not()
        }
    }

    fun setActionTextClickListener(listener: OnClickListener) {
        binding.tvAction.setOnClickListener(listener)
    }

    fun setDisabled(isDisabled: Boolean) {
        binding.apply {
            // Disabled dims the icon and tag to 38% opacity, disables the subtitle and switches
            // the title to the tertiary colour. Enabling restores full opacity and the primary
            // colour. The action text is left alone in both cases.
            if (isDisabled) {
                llvSubtitle.isEnabled = false
                ivIcon.alpha = 0.38f
                tsvTag.alpha = 0.38f
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.label_tertiary_on_surface))
            } else {
                llvSubtitle.isEnabled = true
                ivIcon.alpha = 1f
                tsvTag.alpha = 1f
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.label_primary_on_surface))
            }
        }
    }

    fun setImageFromUrl(imageUrl: String?, @DrawableRes placeholder: Int = R.drawable.ic_fallback_image) {
        // Null or blank input skips the loader and shows the placeholder directly; otherwise the
        // placeholder is handed to the loader as its fallback drawable.
        if (imageUrl.isNullOrBlank()) {
            binding.ivIcon.setImageResource(placeholder)
        } else {
            ImageLoaderAndroidHelper.get().load(
                ImageResource.Url(imageUrl),
                TargetView.ImageView(binding.ivIcon),
                ImageDrawable.FromResource(placeholder)
            )
        }
    }

    fun setSubtitle(text: String?) {
        binding.llvSubtitle.apply {
            setText(text)
            isVisible = text.isNullOrBlank().not()
        }
    }

    fun setSubtitleWithClickablePart(
        text: String,
        clickableText: String,
        onLinkClickedListener: ClickablePartsAndroidHelper.ClickablePartAction
    ) {
        binding.llvSubtitle.apply {
            setClickableText(text, clickableText, onLinkClickedListener)
            // Shown unconditionally, even for empty text.
            isVisible = true
        }
    }

    fun setSubtitleWithClickableParts(
        text: String,
        clickableParts: Map<String, ClickablePartsAndroidHelper.ClickablePartAction>
    ) {
        binding.llvSubtitle.apply {
            setTextWithParts(text, clickableParts)
            isVisible = true
        }
    }

    fun setTagStatus(status: TagView.Status) {
        binding.tsvTag.setStatus(status)
    }

    fun setTagText(text: String?) {
        binding.tsvTag.apply {
            setText(text ?: "")
            // The tag gets an empty string instead of null and stays hidden for null or blank
            // text.
            isVisible = text.isNullOrBlank().not()
        }
    }

    fun setTitle(text: String?) {
        binding.tvTitle.setText(text)
    }

    /**
     * A 24dp icon pairs with 12dp padding and an 8dp title margin; the 40dp and 48dp modes both
     * use 16dp padding and a 12dp margin.
     */
    fun setUpForImage24() {
        val binding = binding
        binding.ivIcon.apply {
            setSize(24)
            visibility = View.VISIBLE
        }
        binding.addMargins(12, 8)
    }

    fun setUpForImage40() {
        val binding = binding
        binding.ivIcon.apply {
            setSize(40)
            visibility = View.VISIBLE
        }
        binding.addMargins(16, 12)
    }

    fun setUpForImage48() {
        val binding = binding
        binding.ivIcon.apply {
            setSize(48)
            visibility = View.VISIBLE
        }
        binding.addMargins(16, 12)
    }

    /**
     * GONE removes the icon from layout, the title margin drops to 0 and the padding to 12dp.
     */
    fun setUpForNoImage() {
        val binding = binding
        binding.ivIcon.visibility = View.GONE
        binding.addMargins(12, 0)
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.tvTitle.setText(titleRes)
    }

    fun setActionText(@StringRes actionTextRes: Int) {
        // NO_RESOURCE is ignored, leaving the previous text and visibility in place.
        if (actionTextRes != NO_RESOURCE) {
            binding.tvAction.apply {
                setText(actionTextRes)
                isVisible = true
            }
        }
    }

    fun setSubtitle(@StringRes subtitleRes: Int) {
        binding.llvSubtitle.apply {
            setText(subtitleRes)
            isVisible = true
        }
    }

    /**
     * Scales by display density and truncates toward zero; for example, 12dp at density 2.625 is
     * 31.5 and becomes 31px.
     */
    private fun dpToPx(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

    /**
     * Takes a theme attribute id, as the annotation marks, not a colour value, and passes it to
     * setTint.
     */
    fun setIconTint(@AttrRes colorAttr: Int) {
        binding.ivIcon.setTint(colorAttr)
    }

    /**
     * Writes to the same ImageView as setImageFromUrl, so the most recent call decides the image.
     */
    fun setImageBitmap(bitmap: Bitmap?) {
        binding.ivIcon.setImageBitmap(bitmap)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.ivIcon.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }

    /**
     * The IMAGE constants must match the integers of the imageSize attribute, since
     * applyAttributes compares raw ints; NO_RESOURCE also serves as the absent default for
     * getResourceId.
     */
    companion object {
        private const val NO_RESOURCE = -1

        private const val NO_IMAGE = 0
        private const val IMAGE_24 = 1
        private const val IMAGE_40 = 2
        private const val IMAGE_48 = 3
    }
}
