/*
 * Wraps a Material TabLayout, inflated through data binding, that holds four or five tabs. Each
 * tab position always gets the same fixed id, and selection reaches callers as that id, not as the
 * tab position. Construction reads the XML attributes in order: the tab count picks a setup
 * method, the tab texts fill the tabs, and the initial index is selected last. Every setup method
 * clears the existing tabs first, so a repeated call replaces the tabs instead of appending to
 * them. The initial selection made during construction happens before any caller can register a
 * listener.
 */
package com.fenretia.wallet.gui.components.contentswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewSlidingSegmentedControlBinding
import com.fenretia.wallet.gui.utils.Version

@Version(version = "1", date = "15 Jul 2021")
class SlidingSegmentedControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This binding is
     * therefore ready before init calls applyAttributes.
     */
    private val binding: ViewSlidingSegmentedControlBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_sliding_segmented_control,
        this,
        true
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SlidingSegmentedControlView, 0, 0
        )

        typedArray.apply {
            try {
                // A missing count means five tabs. Note that the attribute values are codes, not
                // counts: 0 gives four tabs and 1 gives five. Any other value runs no setup
                // method, and the tab layout keeps whatever tabs it already has.
                when (
                    getInt(
                        R.styleable.SlidingSegmentedControlView_tabsCount,
                        TABS_FIVE
                    )
                ) {
                    TABS_FOUR -> {
                        setUpWithFourTabs(
                            getString(R.styleable.SlidingSegmentedControlView_tabTextFirst),
                            getString(R.styleable.SlidingSegmentedControlView_tabTextSecond),
                            getString(R.styleable.SlidingSegmentedControlView_tabTextThird),
                            getString(R.styleable.SlidingSegmentedControlView_tabTextFourth)
                        )
                    }
                    TABS_FIVE -> {
                        setUpWithFiveTabs(
                            getString(R.styleable.SlidingSegmentedControlView_tabTextFirst),
                            getString(R.styleable.SlidingSegmentedControlView_tabTextSecond),
                            getString(R.styleable.SlidingSegmentedControlView_tabTextThird),
                            getString(R.styleable.SlidingSegmentedControlView_tabTextFourth),
                            getString(R.styleable.SlidingSegmentedControlView_tabTextFifth)
                        )
                    }
                }
                // Selection comes after the tabs are built. An index with no tab, e.g. 4 when four
                // tabs exist, gives null from getTabAt and nothing is selected.
                setSelectedTab(
                    getInt(
                        R.styleable.SlidingSegmentedControlView_selectedTabIndex,
                        0
                    )
                )
            } finally {
                recycle()
            }
        }
    }

    /**
     * Each call adds another listener, and earlier ones are not removed, so every listener
     * registered fires. The callback receives the tab id; for the second tab that is
     * R.id.radio_period_1d, not 1. A null tab is ignored.
     */
    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.id?.let(listener)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Not in use
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Not in use
                }
            }
        )
    }

    fun setUpWithFiveTabs(tabText1: String?, tabText2: String?, tabText3: String?, tabText4: String?, tabText5: String?) {
        binding.tabLayout.apply {
            removeAllTabs()
            // Ids are tied to position, not to text. The first tab is always R.id.radio_period_1h,
            // whatever label it shows.
            addTab(newTab().setText(tabText1).setId(R.id.radio_period_1h))
            addTab(newTab().setText(tabText2).setId(R.id.radio_period_1d))
            addTab(newTab().setText(tabText3).setId(R.id.radio_period_1w))
            addTab(newTab().setText(tabText4).setId(R.id.radio_period_1m))
            addTab(newTab().setText(tabText5).setId(R.id.radio_period_1y))
        }
    }

    /**
     * The four-tab variant reuses the first four ids of the five-tab variant. A listener therefore
     * sees the same id for a given position in either mode.
     */
    fun setUpWithFourTabs(
        tabText1: String?,
        tabText2: String?,
        tabText3: String?,
        tabText4: String?
    ) {
        binding.tabLayout.apply {
            removeAllTabs()
            addTab(newTab().setText(tabText1).setId(R.id.radio_period_1h))
            addTab(newTab().setText(tabText2).setId(R.id.radio_period_1d))
            addTab(newTab().setText(tabText3).setId(R.id.radio_period_1w))
            addTab(newTab().setText(tabText4).setId(R.id.radio_period_1m))
        }
    }

    /**
     * These overloads take string resource ids, which Tab.setText(Int) resolves. The tab ids are
     * the same as in the String overloads.
     */
    fun setUpWithFourTabs(
        @StringRes tabString1: Int,
        @StringRes tabString2: Int,
        @StringRes tabString3: Int,
        @StringRes tabString4: Int
    ) {
        binding.tabLayout.apply {
            removeAllTabs()
            addTab(newTab().setText(tabString1).setId(R.id.radio_period_1h))
            addTab(newTab().setText(tabString2).setId(R.id.radio_period_1d))
            addTab(newTab().setText(tabString3).setId(R.id.radio_period_1w))
            addTab(newTab().setText(tabString4).setId(R.id.radio_period_1m))
        }
    }

    fun setUpWithFiveTabs(
        @StringRes tabString1: Int,
        @StringRes tabString2: Int,
        @StringRes tabString3: Int,
        @StringRes tabString4: Int,
        @StringRes tabString5: Int
    ) {
        binding.tabLayout.apply {
            removeAllTabs()
            addTab(newTab().setText(tabString1).setId(R.id.radio_period_1h))
            addTab(newTab().setText(tabString2).setId(R.id.radio_period_1d))
            addTab(newTab().setText(tabString3).setId(R.id.radio_period_1w))
            addTab(newTab().setText(tabString4).setId(R.id.radio_period_1m))
            addTab(newTab().setText(tabString5).setId(R.id.radio_period_1y))
        }
    }

    /**
     * Negative or too-large indexes make getTabAt return null, so the call does nothing.
     */
    fun setSelectedTab(tabIndex: Int) {
        binding.tabLayout.getTabAt(tabIndex)?.select()
    }

    companion object {
        /**
         * These codes must match the tabsCount values declared in the styleable.
         */
        private const val TABS_FOUR = 0
        private const val TABS_FIVE = 1
    }
}
