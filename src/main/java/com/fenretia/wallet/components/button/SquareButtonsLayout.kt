/*
 * Lays out square label buttons that are added at runtime, using a Flow helper found in the
 * inflated layout. Each addSquareButton call generates a fresh view id and builds a small button
 * of the given type. It adds the button with a width that fills its constraints up to a maximum,
 * then appends the id to the Flow's referenced ids. The buttons are therefore arranged in the
 * order they were added.
 */
package com.fenretia.wallet.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.components.button.SquareLabelButtonView.SquareButtonSize
import com.fenretia.wallet.components.button.SquareLabelButtonView.SquareButtonType
import app.res.ids.DimenIds
import app.res.ids.IdResources
import app.res.ids.LayoutIds

class SquareButtonsLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	private val flow: Flow

	init {
		inflate(context, LayoutIds.squareButtonsLayout, this)
		flow = findViewById(IdResources.squareButtonsFlow)
	}

	private fun addReferencedId(@IdRes id: Int) {
		// plus returns a new array with the id appended, and assigning it back gives the Flow the
		// updated reference list.
		flow.referencedIds = flow.referencedIds.plus(id)
	}

	private fun createButtonLayoutParams(): LayoutParams {
		return LayoutParams(
			LayoutParams.MATCH_CONSTRAINT,
			LayoutParams.WRAP_CONTENT
		).apply {
			// The MATCH_CONSTRAINT width lets the Flow size each button, while this cap stops it
			// from growing past the dimension.
			matchConstraintMaxWidth = resources.getDimensionPixelSize(DimenIds.buttonMaxWidth)
		}
	}

	private fun createSquareButton(
		@IdRes id: Int,
		@StringRes label: Int,
		@DrawableRes iconResource: Int,
		clickListener: OnClickListener?,
		isEnable: Boolean,
		buttonType: SquareButtonType = SquareButtonType.PRIMARY
	): SquareLabelButtonView {
		return SquareLabelButtonView(context).apply {
			configure(buttonType, SquareButtonSize.SMALL)
			this.id = id
			setLabel(label)
			setImageResource(iconResource)
			setOnClickListener(clickListener)
			isEnabled = isEnable
		}
	}

	fun addSquareButton(
		@StringRes label: Int,
		@DrawableRes iconResource: Int,
		isEnable: Boolean,
		buttonType: SquareButtonType,
		clickListener: OnClickListener?
	) {
		// A generated id gives the Flow a unique reference for this button.
		val id = View.generateViewId()

		val button = createSquareButton(
			id,
			label,
			iconResource,
			clickListener,
			isEnable,
			buttonType
		)
		val params = createButtonLayoutParams()
		addView(button, params)
		addReferencedId(id)
	}
}
