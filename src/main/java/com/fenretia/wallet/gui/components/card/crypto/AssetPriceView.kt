/*
 * Shows an asset row with a name, icon and subtitle, a price with its change and arrow, and a
 * middle area holding a chart or its empty, loading or error view. XML attributes are read during
 * construction and pushed through the public setters, ending with the chart state. Name, icon and
 * subtitle setters forward to an AssetInfoView, and price and change setters forward to the price
 * view. Both setState and setPrice then re-check the middle area's width and hide it when it is
 * too narrow.
 */
package com.fenretia.wallet.gui.components.card.crypto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewAssetPriceBinding
import app.chart.model2.FastChartEntry
import com.fenretia.wallet.gui.components.freeatoms.ValueChangeView
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.convertDpToPx

@Version(
	version = "2",
	date = "26 Jan 2022",
)
class AssetPriceView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

	/**
	 * Inflated and attached before init runs, so applyAttributes can already reach the child
	 * views.
	 */
	private val binding: ViewAssetPriceBinding =
		DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_asset_price, this, true)

	init {
		applyAttributes(context, attrs)
	}

	private fun applyAttributes(context: Context, attrs: AttributeSet?) {
		val typedArray = context.theme.obtainStyledAttributes(
			attrs,
			R.styleable.AssetPriceView,
			0,
			0
		)

		try {
			@DrawableRes
			val icon = typedArray.getResourceId(R.styleable.AssetPriceView_icon, NO_RES_ID)
			val isIconVisible = typedArray.getBoolean(R.styleable.AssetPriceView_isIconVisible, true)
			val assetName = typedArray.getText(R.styleable.AssetPriceView_assetName)
			val emptyStateText = typedArray.getText(R.styleable.AssetPriceView_emptyStateText)
			val errorText = typedArray.getText(R.styleable.AssetPriceView_errorText)
			val subtitle = typedArray.getText(R.styleable.AssetPriceView_subtitle)
			val price = typedArray.getText(R.styleable.AssetPriceView_price)
			val change = typedArray.getString(R.styleable.AssetPriceView_change)
			// The defaults for the change and chart states are the ids of NEUTRAL and NORMAL, so a
			// view without these attributes starts neutral with the middle area gone.
			val changeState = ValueChangeView.ValueChangeState.NEUTRAL
				.run {
					id
				}
			val changeStateValue = ValueChangeView.ValueChangeState
				.valueOf(typedArray.getInt(R.styleable.AssetPriceView_changeState, changeState))
			val isArrowVisible = typedArray.getBoolean(R.styleable.AssetPriceView_isArrowVisible, false)
			@ColorInt
			val lineColor = typedArray.getColor(R.styleable.AssetPriceView_lineColor, context.getColor(R.color.action_foreground_normal))
			val stateId = AssetPriceView.State.NORMAL
				.run {
					id
				}
			val stateValue = AssetPriceView.State
				.valueOf(typedArray.getInt(R.styleable.AssetPriceView_chartState, stateId))

			setIcon(icon)
			setIconVisible(isIconVisible)
			setAssetName(assetName)
			setEmptyStateText(emptyStateText)
			setErrorText(errorText)
			setSubtitle(subtitle)
			setPrice(price)
			setChange(change)
			setChangeState(changeStateValue)
			setArrowVisible(isArrowVisible)
			setLineColor(lineColor)
			// Set last, so the chosen state's visibility pattern follows all the text setters.
			// During construction the view is not laid out yet, so the width check this triggers
			// waits for the first layout.
			setState(stateValue)
		} finally {
			typedArray.recycle()
		}
	}

	fun setState(state: State) {
		when (state) {
			State.NORMAL -> setNormalState()
			State.CHART -> setChartState()
			State.CHART_EMPTY -> setChartEmptyState()
			State.CHART_LOADING -> setChartLoadingState()
			State.CHART_ERROR -> setChartErrorState()
		}

		hideMiddleStackIfUnderMinWidth()
	}

	/**
	 * Only hides the whole middle container; the chart and status views inside keep whatever
	 * visibility they had.
	 */
	private fun setNormalState() {
		binding.apply {
			clMiddle.visibility = View.GONE
		}
	}

	/**
	 * Each chart state makes the container visible and shows exactly one of these: the chart, the
	 * empty-state image with its text, the progress bar, or the error text.
	 */
	private fun setChartState() {
		binding.apply {
			clMiddle.visibility = View.VISIBLE
			fcvChart.visibility = View.VISIBLE
			ivEmptyState.visibility = View.GONE
			tvEmptyState.visibility = View.GONE
			tvError.visibility = View.GONE
			progressBar.visibility = View.GONE
		}
	}

	private fun setChartEmptyState() {
		binding.apply {
			clMiddle.visibility = View.VISIBLE
			fcvChart.visibility = View.GONE
			ivEmptyState.visibility = View.VISIBLE
			tvEmptyState.visibility = View.VISIBLE
			tvError.visibility = View.GONE
			progressBar.visibility = View.GONE
		}
	}

	private fun setChartLoadingState() {
		binding.apply {
			clMiddle.visibility = View.VISIBLE
			fcvChart.visibility = View.GONE
			ivEmptyState.visibility = View.GONE
			tvEmptyState.visibility = View.GONE
			tvError.visibility = View.GONE
			progressBar.visibility = View.VISIBLE
		}
	}

	private fun setChartErrorState() {
		binding.apply {
			clMiddle.visibility = View.VISIBLE
			fcvChart.visibility = View.GONE
			ivEmptyState.visibility = View.GONE
			tvEmptyState.visibility = View.GONE
			tvError.visibility = View.VISIBLE
			progressBar.visibility = View.GONE
		}
	}

	fun setAssetName(assetNameText: CharSequence?) {
		binding.aivInfo.setAssetName(assetNameText)
	}

	fun setIconVisible(isVisible: Boolean) {
		binding.aivInfo.setIconVisible(isVisible)
	}

	fun setIcon(@DrawableRes icon: Int) {
		binding.aivInfo.setIcon(icon)
	}

	fun setSubtitle(subtitleText: CharSequence?) {
		binding.aivInfo.setSubtitle(subtitleText)
	}

	fun setSubtitle(@StringRes subtitleTextRes: Int) {
		binding.aivInfo.setSubtitle(subtitleTextRes)
	}

	fun setEmptyStateText(emptyStateText: CharSequence?) {
		binding.tvEmptyState.text = emptyStateText
	}

	fun setEmptyStateText(@StringRes emptyStateTextRes: Int) {
		binding.tvEmptyState.setText(emptyStateTextRes)
	}

	fun setErrorText(errorText: CharSequence?) {
		binding.tvError.text = errorText
	}

	fun setErrorText(@StringRes errorTextRes: Int) {
		binding.tvError.setText(errorTextRes)
	}

	fun setArrowVisible(isVisible: Boolean) {
		if (isVisible) binding.pvPrice.showArrow() else binding.pvPrice.hideArrow()
	}

	fun setLineColor(@ColorInt lineColor: Int) {
		binding.fcvChart.setLineColor(lineColor)
	}

	fun setChartData(chartData : List<FastChartEntry>) {
		binding.fcvChart.setChartData(chartData)
	}

	/**
	 * The middle container's visibility is recomputed after a price change as well, not only after
	 * a state change.
	 */
	fun setPrice(price: CharSequence?) {
		binding.pvPrice.setPrice(price)
		hideMiddleStackIfUnderMinWidth()
	}

	fun setChange(change: String?) {
		binding.pvPrice.setChange(change ?: "")
	}

	fun setChangeState(changeState: ValueChangeView.ValueChangeState) {
		binding.pvPrice.setChangeState(changeState)
	}

	/**
	 * Makes the middle container invisible if its width is under [MIDDLE_STACK_MIN_WIDTH]
	 * and visible otherwise; a gone container is left as it is.
	 * Waits for the next layout if the view is not laid out yet.
	 */
	private fun hideMiddleStackIfUnderMinWidth() {
		// Before the first layout, or while a layout is pending, the width is not final, so the
		// check is deferred; each such call adds its own listener.
		if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
			addOnLayoutChangeListener(object : OnLayoutChangeListener {
				override fun onLayoutChange(
					view: View,
					l: Int,
					t: Int,
					r: Int,
					b: Int,
					oldL: Int,
					oldT: Int,
					oldR: Int,
					oldB: Int
				) {
					// Removed first, so each listener runs the check for one layout only.
					view.removeOnLayoutChangeListener(this)

					binding.clMiddle.run {
						if (visibility != GONE) {
							// INVISIBLE keeps the container's space in the layout, unlike GONE. If
							// convertDpToPx turns 70 dp into 140 px, a width of 120 px gives
							// INVISIBLE and 160 px gives VISIBLE.
							visibility = if (width < MIDDLE_STACK_MIN_WIDTH.convertDpToPx(resources)) INVISIBLE else VISIBLE
						}
					}
				}
			})
		} else {
			binding.clMiddle.run {
				if (visibility != GONE) {
					visibility = if (width < MIDDLE_STACK_MIN_WIDTH.convertDpToPx(resources)) INVISIBLE else VISIBLE
				}
			}
		}
	}

	companion object {
		private const val NO_RES_ID = 0
		private const val MIDDLE_STACK_MIN_WIDTH = 70f
	}

	enum class State(val id: Int) {
		NORMAL(0),
		CHART(1),
		CHART_EMPTY(2),
		CHART_LOADING(3),
		CHART_ERROR(4),
		;

		companion object {
			/**
			 * Looks up constants by id rather than by ordinal: for example, 3 yields
			 * CHART_LOADING, and an id that no constant has makes first throw
			 * NoSuchElementException.
			 */
			fun valueOf(id: Int): AssetPriceView.State = values().first { it.id == id }
		}
	}
}
