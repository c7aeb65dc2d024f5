/*
 * A price row for a crypto asset: an AssetInfoView for icon, name and subtitle, a price with a
 * change value and arrow, and chart, progress, empty-state icon and text views whose visibility
 * depends on the view state. XML attributes fill every part at construction and finish with
 * setState, which chooses one of five layouts. setState and setPrice both rerun a width check on
 * the chart container. If the view has not been measured yet, that check waits for the next layout
 * pass.
 */
package com.fenretia.wallet.components.card.crypto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.chart.model2.FastChartEntry
import com.fenretia.wallet.components.freeatoms.ValueChangeView
import app.ui.binding4.CryptoAssetBinding
import app.resources2.ColorResources
import app.res.ids.StyleableIdHolder
import app.ui.util.DimensionUtils.dpToPx
import app.ui.util.getThemeColor
class AssetPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Two-argument inflate with this view as parent; the binding's views exist before init runs.
     */
    private val binding = CryptoAssetBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(context, attrs)
    }

    /**
     * setState runs last, so its visibility rules override anything the earlier calls did.
     * setPrice, called earlier, may already have queued a width check of its own.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.AssetPriceView,
            0,
            0
        ).apply {
            try {
                // A missing iconSrc yields resource id 0, which is passed to setIcon unchanged.
                setIcon(getResourceId(StyleableIdHolder.AssetPriceView_iconSrc, 0))
                setIconVisible(getBoolean(StyleableIdHolder.AssetPriceView_iconVisible, true))
                setAssetName(getText(StyleableIdHolder.AssetPriceView_title))
                setEmptyStateText(getText(StyleableIdHolder.AssetPriceView_emptyText))
                setCaptionText(getText(StyleableIdHolder.AssetPriceView_primaryText))
                setSubtitle(getText(StyleableIdHolder.AssetPriceView_subtitle))
                setPrice(getText(StyleableIdHolder.AssetPriceView_price))
                // getString returns null when the attribute is absent, and setChange turns that
                // into an empty string.
                setChange(getString(StyleableIdHolder.AssetPriceView_change))
                // The XML state value is a ValueChangeState id and defaults to NEUTRAL's id.
                val changeState = getInt(
                    StyleableIdHolder.AssetPriceView_state,
                    ValueChangeView.ValueChangeState.NEUTRAL.id
                )
                setChangeState(ValueChangeView.ValueChangeState.Companion.valueOf(changeState))
                setArrowVisible(getBoolean(StyleableIdHolder.AssetPriceView_arrowVisible, false))
                setLineColor(
                    getColor(
                        StyleableIdHolder.AssetPriceView_lineColor,
                        context.getThemeColor(ColorResources.textColorSecondary)
                    )
                )
                // viewState holds a State id from 0 to 4, with NORMAL used when it is absent; an
                // unknown id makes State.valueOf throw.
                val state = getInt(StyleableIdHolder.AssetPriceView_viewState, State.NORMAL.id)
                setState(State.Companion.valueOf(state))
            } finally {
                recycle()
            }
        }
    }

    fun setArrowVisible(isVisible: Boolean) {
        // Showing the arrow resets the change indicator on the price view; hiding it clears the
        // indicator.
        if (isVisible) binding.price.resetChange() else binding.price.clearChange()
    }

    fun setAssetName(text: CharSequence?) {
        binding.assetInfo.setAssetName(text)
    }

    fun setCaptionText(text: CharSequence?) {
        binding.primaryText.text = text
    }

    fun setChange(text: String?) {
        binding.price.setChange(text.orEmpty())
    }

    fun setChangeState(state: ValueChangeView.ValueChangeState) {
        binding.price.setChangeState(state)
    }

    fun setChartData(chartData: List<FastChartEntry>) {
        binding.chart.setChartData(chartData)
    }

    fun setEmptyStateText(text: CharSequence?) {
        binding.secondaryText.text = text
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        binding.assetInfo.setIcon(iconResId)
    }

    fun setIconVisible(isVisible: Boolean) {
        binding.assetInfo.setIconVisible(isVisible)
    }

    fun setLineColor(@ColorInt color: Int) {
        binding.chart.setLineColor(color)
    }

    fun setPrice(text: CharSequence?) {
        binding.price.setPrice(text)
        // Re-checks the container width rule after the price text changes.
        updateChartVisibility()
    }

    /**
     * Every branch is followed by the width check, which acts only on a container that the chosen
     * state left visible.
     */
    fun setState(state: State) {
        when (state) {
            State.NORMAL -> showNormalState()
            State.CHART -> showChartState()
            State.CHART_EMPTY -> showChartEmptyState()
            State.CHART_LOADING -> showChartLoadingState()
            State.COIN_UNAVAILABLE -> showUnavailableState()
        }
        updateChartVisibility()
    }

    fun setSubtitle(text: CharSequence?) {
        binding.assetInfo.setSubtitle(text)
    }

    /**
     * For an empty chart, the container shows the icon and secondary text instead of the chart or
     * the progress indicator.
     */
    private fun showChartEmptyState() {
        with(binding) {
            container.visibility = View.VISIBLE
            chart.visibility = View.GONE
            icon.visibility = View.VISIBLE
            secondaryText.visibility = View.VISIBLE
            primaryText.visibility = View.GONE
            progress.visibility = View.GONE
            price.visibility = View.VISIBLE
        }
        binding.assetInfo.setComponentEnabled(true)
    }

    /**
     * While loading, only the progress indicator is shown inside the container.
     */
    private fun showChartLoadingState() {
        with(binding) {
            container.visibility = View.VISIBLE
            chart.visibility = View.GONE
            icon.visibility = View.GONE
            secondaryText.visibility = View.GONE
            primaryText.visibility = View.GONE
            progress.visibility = View.VISIBLE
            price.visibility = View.VISIBLE
        }
        binding.assetInfo.setComponentEnabled(true)
    }

    private fun showChartState() {
        with(binding) {
            container.visibility = View.VISIBLE
            chart.visibility = View.VISIBLE
            icon.visibility = View.GONE
            secondaryText.visibility = View.GONE
            primaryText.visibility = View.GONE
            progress.visibility = View.GONE
            price.visibility = View.VISIBLE
        }
        binding.assetInfo.setComponentEnabled(true)
    }

    /**
     * Touches only the container, price and caption; the chart, icon, progress and secondary text
     * keep whatever visibility the previous state gave them.
     */
    private fun showNormalState() {
        with(binding) {
            container.visibility = View.GONE
            price.visibility = View.VISIBLE
            primaryText.visibility = View.GONE
        }
        binding.assetInfo.setComponentEnabled(true)
    }

    /**
     * Public, unlike the other state methods, and the only one that changes the clickable,
     * focusable and enabled flags. Switching back through setState re-enables the asset info but
     * leaves these three flags false.
     */
    fun showUnavailableState() {
        with(binding) {
            container.visibility = View.GONE
            price.visibility = View.GONE
            primaryText.visibility = View.VISIBLE
        }
        binding.assetInfo.setComponentEnabled(false)
        isClickable = false
        isFocusable = false
        isEnabled = false
    }

    // Makes the container invisible when it is narrower than 70 (measured after layout if needed).
    private fun updateChartVisibility() {
        // The width is used only once the view has been laid out and no new layout is pending;
        // otherwise the check is deferred to the next layout pass.
        if (isLaidOut && !isLayoutRequested) {
            with(binding.container) {
                // A GONE container was hidden by the state and stays hidden; only VISIBLE and
                // INVISIBLE are switched. For example, if dpToPx gives 140 px, a 120 px container
                // becomes INVISIBLE and keeps its space, while a 160 px one becomes VISIBLE.
                if (visibility != View.GONE) {
                    visibility = if (width < dpToPx(70f)) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        } else {
            // Each call made before layout adds its own listener, so several early calls queue
            // several checks.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on the first callback, so each registration runs the check once and
                    // not on every later layout.
                    v.removeOnLayoutChangeListener(this)
                    with(binding.container) {
                        if (visibility != View.GONE) {
                            visibility = if (width < dpToPx(70f)) {
                                View.INVISIBLE
                            } else {
                                View.VISIBLE
                            }
                        }
                    }
                }
            })
        }
    }

    fun setCaptionText(@StringRes resId: Int) {
        binding.primaryText.setText(resId)
    }

    fun setEmptyStateText(@StringRes resId: Int) {
        binding.secondaryText.setText(resId)
    }

    fun setSubtitle(@StringRes resId: Int) {
        binding.assetInfo.setSubtitle(resId)
    }

    companion object {}

    /**
     * The ids are the integer values of the viewState XML attribute read in applyAttributes.
     */
    enum class State(val id: Int) {
        NORMAL(0),
        CHART(1),
        CHART_EMPTY(2),
        CHART_LOADING(3),
        COIN_UNAVAILABLE(4);

        companion object {
            /**
             * Linear search by id; first throws NoSuchElementException when no constant matches.
             */
            fun valueOf(id: Int): State = values().first { it.id == id }
        }
    }
}
