/*
 * Shows an asset's name, an optional icon and a subtitle, with each setter writing straight to one
 * child view; the subtitle can be set from text or from a string resource.
 */
package com.fenretia.wallet.gui.components.card.crypto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewAssetInfoBinding

class AssetInfoView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

	private val binding: ViewAssetInfoBinding =
		DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_asset_info, this, true)

	fun setAssetName(assetNameText: CharSequence?) {
		binding.tvAssetName.text = assetNameText
	}

	/**
	 * Through the core-ktx isVisible property, false makes the icon GONE, so it takes no space,
	 * and true makes it VISIBLE.
	 */
	fun setIconVisible(isVisible: Boolean) {
		binding.ivIcon.isVisible = isVisible
	}

	fun setIcon(@DrawableRes icon: Int) {
		binding.ivIcon.setImageResource(icon)
	}

	fun setSubtitle(subtitleText: CharSequence?) {
		binding.tvSubtitle.text = subtitleText
	}

	fun setSubtitle(@StringRes subtitleTextRes: Int) {
		binding.tvSubtitle.setText(subtitleTextRes)
	}
}
