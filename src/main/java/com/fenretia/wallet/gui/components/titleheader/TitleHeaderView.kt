/*
 * A header component made of a title, subtitle, amount, date, status tag and an icon, inflated
 * from a layout into this ConstraintLayout. Construction inflates the binding first. It then reads
 * the XML attributes to set the starting text, tag status, visibility flags and icon badge
 * settings. After that, callers change any part through the public setters, and most of them
 * forward straight to one bound child view. The icon has two slots, a rounded status image and a
 * square image; both icon setters first make exactly one slot visible, then load a drawable
 * resource or a URL with a placeholder into it.
 */
package com.fenretia.wallet.gui.components.titleheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewTitleHeaderBinding
import com.fenretia.wallet.components.imageview.StatusImageView
import com.fenretia.wallet.gui.components.tag.TagView
import com.fenretia.wallet.gui.utils.ImageDrawable
import com.fenretia.wallet.gui.utils.ImageLoaderAndroidHelper
import app.image.ImageResource
import com.fenretia.wallet.gui.utils.StyleablePartsAndroidHelper
import com.fenretia.wallet.gui.utils.TargetView
import com.fenretia.wallet.gui.utils.Version

@Version(date = "19 Apr 2023", version = "3")
class TitleHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * The binding must be initialized before init runs setupAttributes, because Kotlin runs
     * property initializers and init blocks in declaration order; placed after init, every setter
     * called from setupAttributes would see an uninitialized binding.
     */
    private val binding: ViewTitleHeaderBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_title_header, this, true
    )

    init {
        setupAttributes(attrs)
    }

    fun setTitle(@StringRes textRes: Int) {
        binding.tvHeaderTitle.setText(textRes)
    }

    /**
     * Resets the title to the Text1 appearance, then registers each given substring for the
     * Subtitle2 appearance and semibold font; the helper then applies the styled result to the
     * title view.
     */
    fun setTitleWithBoldParts(title: String?, vararg partsToBePerformed: String) {
        TextViewCompat.setTextAppearance(binding.tvHeaderTitle, R.style.TextAppearance_Text1)
        val helper = StyleablePartsAndroidHelper(title)
        partsToBePerformed.forEach { part ->
            helper.addPart(part, R.style.TextAppearance_Subtitle2, R.font.semibold)
        }
        helper.into(binding.tvHeaderTitle)
    }

    /**
     * A null string becomes empty text, unlike the CharSequence overload, which passes null
     * straight to the TextView.
     */
    fun setTitle(text: String?) {
        binding.tvHeaderTitle.text = text ?: ""
    }

    /**
     * A CharSequence keeps any spans it carries, such as text styled elsewhere.
     */
    fun setTitle(charSequence: CharSequence?) {
        binding.tvHeaderTitle.text = charSequence
    }

    fun setSubtitle(@StringRes textRes: Int) {
        binding.tvHeaderSubtitle.setText(textRes)
    }

    fun setSubtitle(text: String?) {
        binding.tvHeaderSubtitle.text = text ?: ""
    }

    fun setSubtitleTextSelectable(isSelectable: Boolean) {
        binding.tvHeaderSubtitle.setTextIsSelectable(isSelectable)
    }

    /**
     * Null becomes an empty string before it reaches the tag.
     */
    fun setTagText(text: String?) {
        binding.headerTag.setText(text ?: "")
    }

    fun setAmount(@StringRes textRes: Int) {
        binding.tvHeaderAmount.setText(textRes)
    }

    fun setAmount(text: CharSequence?) {
        binding.tvHeaderAmount.text = text
    }

    fun setDate(@StringRes textRes: Int) {
        binding.tvHeaderDate.setText(textRes)
    }

    fun setDate(text: String?) {
        binding.tvHeaderDate.text = text ?: ""
    }

    fun setTagStatus(status: TagView.Status) {
        binding.headerTag.setStatus(status)
    }

    // Views visibility status
    fun setTitleVisibility(isVisible: Boolean) {
        // GONE removes the view from layout space, unlike the INVISIBLE used for the icon slots.
        binding.tvHeaderTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setSubTitleVisibility(isVisible: Boolean) {
        binding.tvHeaderSubtitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setAmountVisibility(isVisible: Boolean) {
        binding.tvHeaderAmount.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setDateVisibility(isVisible: Boolean) {
        binding.tvHeaderDate.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTagVisibility(isVisible: Boolean) {
        binding.headerTag.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * These four setters act only on the rounded status icon, not on the square slot.
     */
    fun setIsImageBackgroundVisible(isBackgroundVisible: Boolean) {
        binding.ivHeaderIcon.setIsImageBackgroundVisible(isBackgroundVisible)
    }

    fun setBadgeType(type: StatusImageView.BadgeType) {
        binding.ivHeaderIcon.setBadgeType(type)
    }

    fun setStatusImageType(type: StatusImageView.Type) {
        binding.ivHeaderIcon.setType(type)
    }

    fun setBadgeLocation(location: StatusImageView.BadgeLocation) {
        binding.ivHeaderIcon.setBadgeLocation(location)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // Passes zero for both default style arguments, so the constructor's defStyleAttr is not
        // used when reading these attributes.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleHeaderView, 0, 0)
        try {
            val isRounded = typedArray.getBoolean(R.styleable.TitleHeaderView_titleHeaderIconRounded, true)
            // NO_RESOURCE (-1) marks a missing icon attribute; in that case setIcon is skipped and
            // both icon slots keep their layout-defined state.
            val resourceId = typedArray.getResourceId(R.styleable.TitleHeaderView_titleHeaderIcon, NO_RESOURCE)
            if (NO_RESOURCE != resourceId) {
                setIcon(resourceId, isRounded)
            }
            // getString returns null for missing attributes, and the String setters turn that into
            // empty text.
            setTitle(typedArray.getString(R.styleable.TitleHeaderView_titleHeaderTitle))
            setSubtitle(typedArray.getString(R.styleable.TitleHeaderView_titleHeaderSubtitle))
            setDate(typedArray.getString(R.styleable.TitleHeaderView_titleHeaderDate))
            // getString yields String?, which resolves to the CharSequence overload of setAmount,
            // so a missing amount sets null text rather than an empty string.
            setAmount(typedArray.getString(R.styleable.TitleHeaderView_titleHeaderAmount))
            setTagText(typedArray.getString(R.styleable.TitleHeaderView_titleHeaderTagStatusViewText))
            // Enum values are stored as ints in XML and mapped back through each enum's
            // valueOf(id); the tag status defaults to neutral.
            val typeTagStatusId = typedArray.getInt(R.styleable.TitleHeaderView_tagStatusViewType, TagView.Status.STATUS_NEUTRAL.id)
            setTagStatus(TagView.Status.valueOf(typeTagStatusId))

            // Each part stays visible unless its flag is set to false in XML.
            setTitleVisibility(typedArray.getBoolean(R.styleable.TitleHeaderView_titleVisible, true))
            setSubTitleVisibility(typedArray.getBoolean(R.styleable.TitleHeaderView_subtitleVisible, true))
            setAmountVisibility(typedArray.getBoolean(R.styleable.TitleHeaderView_amountVisible, true))
            setDateVisibility(typedArray.getBoolean(R.styleable.TitleHeaderView_dateVisible, true))
            setTagVisibility(typedArray.getBoolean(R.styleable.TitleHeaderView_tagVisible, true))

            // Defaults when unset: PENDING badge type, NONE badge location, IMAGE status type.
            val typeBadgeTypeId = typedArray.getInt(R.styleable.TitleHeaderView_titleHeaderBadgeType, StatusImageView.BadgeType.PENDING.id)
            setBadgeType(StatusImageView.BadgeType.valueOf(typeBadgeTypeId))

            val typeBadgeLocationId = typedArray.getInt(R.styleable.TitleHeaderView_titleHeaderBadgeLocation, StatusImageView.BadgeLocation.NONE.id)
            setBadgeLocation(StatusImageView.BadgeLocation.valueOf(typeBadgeLocationId))

            val typeStatusImageTypeId = typedArray.getInt(R.styleable.TitleHeaderView_titleHeaderStatusImageType, StatusImageView.Type.IMAGE.id)
            setStatusImageType(StatusImageView.Type.valueOf(typeStatusImageTypeId))
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup or valueOf throws.
            typedArray.recycle()
        }
    }

    /**
     * Example: setIcon(res, false) makes the rounded slot INVISIBLE, shows the square slot and
     * puts res there; the rounded slot keeps whatever image it had, just hidden.
     */
    fun setIcon(@DrawableRes resourceId: Int, isRounded: Boolean = true) {
        updateImageViewsViability(isRounded)
        if (isRounded) {
            binding.ivHeaderIcon.setImageResource(resourceId) // for rounded component
        } else {
            binding.ivSquareIcon.setImageResource(resourceId) // for square component
        }
    }

    /**
     * The rounded slot loads through the status image view's own loader, while the square slot
     * goes through setImageFromUrl.
     */
    fun setIconFromUrl(pictureUrl: String?, @DrawableRes placeholder: Int, isRounded: Boolean = true) {
        updateImageViewsViability(isRounded)
        if (isRounded) {
            binding.ivHeaderIcon.loadImageFromUrl(pictureUrl, placeholder) // for rounded component
        } else {
            setImageFromUrl(pictureUrl, placeholder)
        }
    }

    private fun setImageFromUrl(pictureUrl: String?, @DrawableRes placeholder: Int) {
        // A null, empty or whitespace URL shows the placeholder directly in the square slot;
        // setIcon repeats the visibility update with isRounded false, which leaves the same state.
        if (pictureUrl.isNullOrBlank()) {
            setIcon(placeholder, isRounded = false)
        } else {
            // Otherwise, the shared image loader fetches the URL into the square view and shows
            // the placeholder drawable meanwhile.
            ImageLoaderAndroidHelper.get()
                .load(
                    resource = ImageResource.Url(pictureUrl),
                    target = TargetView.ImageView(binding.ivSquareIcon), // for square component
                    placeholder = ImageDrawable.FromResource(placeholder)
                )
        }
    }

    /**
     * Method responsible for hiding or showing the right image view.
     * Depending on the argument passed for the method, the right image view will be displayed.
     * If isRounded set to true then [TitleHeaderView.binding.ivHeaderIcon] will be visible, if is set to false then
     * [TitleHeaderView.binding.ivSquareIcon] will be visible.
     */
    private fun updateImageViewsViability(isRounded: Boolean) {
        // INVISIBLE keeps the hidden slot's layout space, so switching between rounded and square
        // does not move the views constrained to it.
        if (isRounded) {
            binding.ivSquareIcon.visibility = View.INVISIBLE
            binding.ivHeaderIcon.visibility = View.VISIBLE
        } else {
            binding.ivHeaderIcon.visibility = View.INVISIBLE
            binding.ivSquareIcon.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val NO_RESOURCE = -1
    }
}
