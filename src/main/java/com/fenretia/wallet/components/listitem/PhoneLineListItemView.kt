/*
 * Displays one phone-line row with a line title, a phone number title, a schedule subtitle and a
 * status image, all in a data-binding layout attached to this view. Construction reads the four
 * XML attributes once. The public setters then write to the same bound views and accept strings,
 * string resource ids, bitmaps, drawables or drawable resource ids.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.components.R
import com.fenretia.wallet.components.databinding.PhoneLineListItemBinding
import com.fenretia.wallet.components.util.ComponentInfo

@ComponentInfo(date = "11 Jan 2022", version = "1")
class PhoneLineListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: PhoneLineListItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.phone_line_list_item, this, true)

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PhoneLineListItem, 0, 0)
        try {
            // The three text attributes are applied even when absent. In that case getString
            // yields null, and the TextView shows empty text.
            setPhoneLineTitle(typedArray.getString(R.styleable.PhoneLineListItem_phoneLineTitle))
            setPhoneNumberTitle(typedArray.getString(R.styleable.PhoneLineListItem_phoneNumberTitle))
            setScheduleSubtitle(typedArray.getString(R.styleable.PhoneLineListItem_scheduleSubtitle))
            // getResourceId returns NO_RESOURCE when statusImage is not set. In that case the
            // image is left as the layout defines it and no id is passed to
            // setStatusImageResource.
            val statusImageRes = typedArray.getResourceId(R.styleable.PhoneLineListItem_statusImage, NO_RESOURCE)
            if (statusImageRes != NO_RESOURCE) {
                setStatusImageResource(statusImageRes)
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun setPhoneLineTitle(title: String?) {
        binding.phoneLineTitle.text = title
    }

    fun setPhoneNumberTitle(title: String?) {
        binding.phoneNumberTitle.text = title
    }

    fun setScheduleSubtitle(subtitle: String?) {
        binding.scheduleSubtitle.text = subtitle
    }

    fun setStatusImageBitmap(bitmap: Bitmap) {
        binding.statusImage.setImageBitmap(bitmap)
    }

    fun setStatusImageDrawable(drawable: Drawable) {
        binding.statusImage.setImageDrawable(drawable)
    }

    /**
     * The Int overloads take string resource ids. Plain String? values go to the text setters
     * above instead.
     */
    fun setPhoneLineTitle(@StringRes titleResId: Int) {
        binding.phoneLineTitle.setText(titleResId)
    }

    fun setPhoneNumberTitle(@StringRes titleResId: Int) {
        binding.phoneNumberTitle.setText(titleResId)
    }

    fun setScheduleSubtitle(@StringRes subtitleResId: Int) {
        binding.scheduleSubtitle.setText(subtitleResId)
    }

    fun setStatusImageResource(@DrawableRes imageResId: Int) {
        binding.statusImage.setImageResource(imageResId)
    }

    companion object {
        /**
         * This is the default passed to getResourceId, so that a missing statusImage attribute can
         * be told apart from a real drawable id.
         */
        private const val NO_RESOURCE = -1
    }
}
