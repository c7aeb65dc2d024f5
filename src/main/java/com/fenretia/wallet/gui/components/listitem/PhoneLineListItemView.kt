/*
 * Builds a list row for a phone line, inflated into this ConstraintLayout. The row shows a line
 * title, a phone number, a schedule subtitle and a status icon. The binding is created before init
 * so applyAttributes can push XML attributes through the public setters. Text setters exist for
 * both String? and string resources. They only set text: no field is hidden when its value is
 * empty.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewPhoneLineListItemBinding
import com.fenretia.wallet.gui.utils.Version

@Version(
    date = "11 Jan 2022",
    version = "1"
)
class PhoneLineListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot true attaches the inflated layout under this view.
     */
    private val binding = DataBindingUtil.inflate<ViewPhoneLineListItemBinding>(
        LayoutInflater.from(context),
        R.layout.view_phone_line_list_item, this, true
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PhoneLineListItem, 0, 0
        )
        try {
            with(typedArray) {
                // A missing string attribute arrives as null, which leaves its text view empty but
                // still visible.
                setPhoneLineTitle(getString(R.styleable.PhoneLineListItem_phoneLineTitle))
                setPhoneNumberTitle(getString(R.styleable.PhoneLineListItem_phoneNumberTitle))
                setScheduleSubtitle(getString(R.styleable.PhoneLineListItem_scheduleSubtitle))
                // The avatarIcon attribute feeds the status icon; NO_RESOURCE marks it unset and
                // keeps whatever drawable the layout defines.
                val iconResId = getResourceId(R.styleable.PhoneLineListItem_avatarIcon, NO_RESOURCE)
                if (iconResId != NO_RESOURCE) {
                    setStatusImageResource(iconResId)
                }
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun setPhoneLineTitle(title: String?) {
        binding.tvPhoneLineTitle.text = title
    }

    fun setPhoneNumberTitle(subtitle: String?) {
        binding.tvPhoneNumberTitle.text = subtitle
    }

    fun setScheduleSubtitle(status: String?) {
        binding.tvScheduleSubtitle.text = status
    }

    fun setStatusImageBitmap(bm: Bitmap) {
        binding.sivIcon.setImageBitmap(bm)
    }

    fun setStatusImageDrawable(drawable: Drawable) {
        binding.sivIcon.setImageDrawable(drawable)
    }

    fun setStatusImageResource(@DrawableRes resId: Int) {
        binding.sivIcon.setImageResource(resId)
    }

    /**
     * These resource overloads go through TextView.setText(int) and, like the String? versions,
     * never change visibility.
     */
    fun setPhoneLineTitle(@StringRes textRes: Int) {
        binding.tvPhoneLineTitle.setText(textRes)
    }

    fun setPhoneNumberTitle(@StringRes textRes: Int) {
        binding.tvPhoneNumberTitle.setText(textRes)
    }

    fun setScheduleSubtitle(@StringRes textRes: Int) {
        binding.tvScheduleSubtitle.setText(textRes)
    }

    companion object {
        /**
         * Default for getResourceId; -1 is never a valid resource id.
         */
        private const val NO_RESOURCE = -1
    }

}
