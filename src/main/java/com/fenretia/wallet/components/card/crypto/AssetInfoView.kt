/*
 * A row that shows an asset's icon, name and subtitle and can grey itself out. AssetPriceView
 * holds one and toggles it through setComponentEnabled whenever its own state changes.
 */
package com.fenretia.wallet.components.card.crypto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.IconTextBinding
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class AssetInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = IconTextBinding.inflate(LayoutInflater.from(context), this)

    fun setAssetName(text: CharSequence?) {
        binding.title.text = text
    }

    /**
     * When disabled, the icon drops to half opacity and the title and subtitle both take the same
     * disabled colour; when enabled, the icon is fully opaque, the title uses the primary colour
     * and the subtitle the secondary one. All three theme colours are resolved on every call, and
     * the view's own enabled flag is set last.
     */
    fun setComponentEnabled(enabled: Boolean) {
        binding.ivIcon.alpha = if (enabled) 1f else 0.5f

        val enabledPrimaryColor = context.getThemeColor(ColorResources.textColorPrimary)
        val enabledSecondaryColor = context.getThemeColor(ColorResources.textColorSecondary)
        val disabledColor = context.getThemeColor(ColorResources.textColorDisabled)
        val (primaryColor, secondaryColor) = if (enabled) {
            enabledPrimaryColor to enabledSecondaryColor
        } else {
            disabledColor to disabledColor
        }

        with(binding) {
            title.setTextColor(primaryColor)
            subtitle.setTextColor(secondaryColor)
        }

        this.isEnabled = enabled
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        binding.ivIcon.setImageResource(iconResId)
    }

    fun setIconVisible(isVisible: Boolean) {
        binding.ivIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setSubtitle(text: CharSequence?) {
        binding.subtitle.text = text
    }

    /**
     * Resource-id overload of the CharSequence setter above.
     */
    fun setSubtitle(@StringRes resId: Int) {
        binding.subtitle.setText(resId)
    }
}
