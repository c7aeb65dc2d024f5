/*
 * A ConstraintLayout that shows a text label with one icon on the leading or trailing side, set up
 * from XML attributes and adjustable through public setters. In init, applyAttributes applies, in
 * order: the enabled state, the text, the icon, the icon position and the alignment. The margin
 * helpers read the label's visibility, and setText writes the container's marginEnd, so the order
 * of calls decides the final margin. At inflation the alignment margins win. A later setText call
 * overwrites marginEnd to 8dp until setAlignment runs again.
 */
package com.fenretia.wallet.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding4.IconTextBinding4
import app.res.ids.StyleableIdHolder
import app.ui.util.DimensionUtils
import java.util.NoSuchElementException

class ButtonWithImageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * The margin helpers cast the container's params to ConstraintLayout.LayoutParams, which holds
	 * only while the container sits directly in this layout.
	 */
	private val binding: IconTextBinding4 =
		IconTextBinding4.inflate(LayoutInflater.from(context), this)

	init {
		applyAttributes(attrs)
	}

	/**
	 * Center alignment uses a 16dp gone-start margin, and an end margin of 8dp when the label is
	 * visible or 16dp when it is gone.
	 */
	private fun applyCenterMargins() {
		val layoutParams = binding.container.layoutParams as LayoutParams;
		layoutParams.goneStartMargin = DimensionUtils.dpToPx(16f)
		layoutParams.marginEnd = if (binding.tvLabel.isVisible) {
			DimensionUtils.numberDpToPx(8f)
		} else {
			DimensionUtils.numberDpToPx(16f)
		}
		// Assigning the params back, rather than only changing them, makes the container request a
		// new layout.
		binding.container.layoutParams = layoutParams
	}

	/**
	 * The defaults are enabled, no text, no icon (resource 0), TRAILING position and END
	 * alignment.
	 */
	private fun applyAttributes(attrs: AttributeSet?) {
		context.theme.obtainStyledAttributes(
			attrs,
			StyleableIdHolder.buttonWithImageView,
			0,
			0
		).apply {
			try {
				// An attribute integer that matches no id, for example 2, makes valueOf throw
				// NoSuchElementException, and the finally block still recycles the TypedArray.
				val position = IconPosition.valueOf(
					getInt(
						StyleableIdHolder.buttonWithImageViewIconPosition,
						IconPosition.TRAILING.id
					)
				)
				isEnabled = getBoolean(StyleableIdHolder.buttonWithImageViewEnabled, true)
				setText(getString(StyleableIdHolder.buttonWithImageViewText))
				// The icon goes to the view for the chosen position, so position 0 puts it on
				// leftIcon, and the next line hides the other icon view.
				setIconResource(getResourceId(StyleableIdHolder.buttonWithImageViewIcon, 0), position)
				setIconPosition(position)
				val alignment = getInt(StyleableIdHolder.buttonWithImageViewAlignment, Alignment.END.id)
				setAlignment(Alignment.valueOf(alignment))
			} finally {
				recycle()
			}
		}
	}

	/**
	 * End alignment sets fixed margins and, unlike start and center, does not depend on whether
	 * the label is visible.
	 */
	private fun applyEndMargins() {
		val layoutParams = binding.container.layoutParams as LayoutParams;
		layoutParams.goneStartMargin = DimensionUtils.dpToPx(16f)
		layoutParams.marginEnd = DimensionUtils.dpToPx(8f)
		binding.container.layoutParams = layoutParams
	}

	private fun applyStartMargins() {
		val layoutParams = binding.container.layoutParams as LayoutParams;
		layoutParams.goneStartMargin = DimensionUtils.dpToPx(8f)
		layoutParams.marginEnd = if (binding.tvLabel.isVisible) {
			DimensionUtils.numberDpToPx(8f)
		} else {
			DimensionUtils.numberDpToPx(16f)
		}
		binding.container.layoutParams = layoutParams
	}

	/**
	 * Only the drawable is set, and icon visibility is left to setIconPosition, so an icon set for
	 * the hidden side stays hidden.
	 */
	fun setIconResource(@DrawableRes icon: Int, iconPosition: IconPosition = IconPosition.TRAILING) {
		when (iconPosition) {
			IconPosition.LEADING -> binding.leftIcon.setImageResource(icon)
			IconPosition.TRAILING -> binding.rightIcon.setImageResource(icon)
		}
	}

	fun setAlignment(alignment: Alignment) {
		when (alignment) {
			Alignment.START -> applyStartMargins()
			Alignment.END -> applyEndMargins()
			Alignment.CENTER -> applyCenterMargins()
		}
	}

	/**
	 * ViewGroup does not pass the enabled state on to its children, so each inner view is set
	 * explicitly and their state-based appearance follows.
	 */
	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		binding.container.isEnabled = enabled
		binding.tvLabel.isEnabled = enabled
		binding.leftIcon.isEnabled = enabled
		binding.rightIcon.isEnabled = enabled
	}

	fun setIconPosition(position: IconPosition) {
		when (position) {
			IconPosition.LEADING -> {
				binding.leftIcon.visibility = VISIBLE
				binding.rightIcon.visibility = GONE
			}
			IconPosition.TRAILING -> {
				binding.leftIcon.visibility = GONE
				binding.rightIcon.visibility = VISIBLE
			}
		}
	}

	fun setText(text: CharSequence?) {
		binding.tvLabel.text = text
		// Null or empty text hides the label and leaves marginEnd unchanged. Non-empty text shows
		// the label and sets marginEnd to 8dp, replacing any margin the alignment set.
		if (text.isNullOrEmpty()) {
			binding.tvLabel.visibility = GONE
		} else {
			binding.tvLabel.visibility = VISIBLE
			val layoutParams = binding.container.layoutParams as LayoutParams;
			layoutParams.marginEnd = DimensionUtils.dpToPx(8f)
			binding.container.layoutParams = layoutParams
		}
	}

	/**
	 * Unlike the CharSequence overload, this shows the label without checking whether the resolved
	 * string is empty.
	 */
	fun setText(@StringRes text: Int) {
		binding.tvLabel.setText(text)
		binding.tvLabel.visibility = VISIBLE
		val layoutParams = binding.container.layoutParams as LayoutParams;
		layoutParams.marginEnd = DimensionUtils.dpToPx(8f)
		binding.container.layoutParams = layoutParams
	}

	enum class Alignment(internal val id: Int) {
		START(0),
		END(1),
		CENTER(2);

		companion object {
			/**
			 * This is a linear lookup by id, and an unknown id throws instead of falling back to a
			 * default.
			 */
			internal fun valueOf(id: Int): Alignment {
				for (f in values()) {
					if (f.id == id) {
						return f
					}
				}
				throw NoSuchElementException("Collection contains no element matching the predicate.")
			}
		}
	}

	enum class IconPosition(internal val id: Int) {
		LEADING(0),
		TRAILING(1);

		companion object {
			/**
			 * This uses the same lookup as Alignment, so id 0 gives LEADING, 1 gives TRAILING, and
			 * anything else throws.
			 */
			internal fun valueOf(id: Int): IconPosition {
				for (f in values()) {
					if (f.id == id) {
						return f
					}
				}
				throw NoSuchElementException("Collection contains no element matching the predicate.")
			}
		}
	}
}
