/*
 * Hosts the contact-us screen as a tabbed pager whose tabs the presenter chooses after trying to
 * load phone numbers. onCreate inflates the layout, binds the pager adapter and hands the optional
 * preselected channel to the presenter, which then calls back one of the two showTabs methods.
 * Each of these attaches the tab titles, fills the adapter with two or three fragments and jumps
 * to the chosen page. The companion starters open the screen either plainly or with a channel name
 * under the intent extra key.
 */
package com.fenretia.wallet.helpcenter.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.helpcenter.ui.callus.CallUsFragment
import com.fenretia.wallet.helpcenter.ui.chat.ChatbotFragment
import com.fenretia.wallet.helpcenter.ui.mycases.MessageUsFragment
import androidx.fragment.app.Fragment
import app.auth3.NextStep
import app.cases.model.CaseContainerType
import app.fragments.FragmentItemAdapter
import app.helpcenter4.PhoneNumberItems
import annotations.MethodMarker
import app.ui.binding2.PagerWithToolbarBinding
import support.SupportChannel

class ContactUsDashboardActivity :
    ContactUsDashboardBaseActivity<ContactUsDashboardView, ContactUsDashboardPresenterContract>(),
    ContactUsDashboardView {

    private lateinit var binding: PagerWithToolbarBinding

    /**
     * Created on first access in onCreate, tied to this activity's fragment manager and lifecycle.
     */
    private val pagerAdapter: FragmentItemAdapter by lazy {
        createPagerAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PagerWithToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(toolbarId = R.id.toolbar, hasHomeAsUpEnabled = true)

        // Must be set before the presenter shows tabs, since TabLayoutMediator.attach fails on a
        // pager with no adapter.
        binding.pager.adapter = pagerAdapter
        // Null when the screen was opened with start, which the presenter maps to the first tab.
        val selectedFragment = intent.getStringExtra(SELECTED_FRAGMENT_ARGS_KEY)
        getPresenter().initWithOption(selectedFragment)
    }

    override fun getAuthenticationType() = NextStep.PIN

    override val presenterClass = ContactUsDashboardPresenterContract::class.java

    override fun showTabsWithoutCallUs(selectedPosition: Int) {
        binding.apply {
            // Positions here must match getTabTitleWithoutCallUs: 0 is the chatbot and 1 is
            // message-us.
            TabLayoutMediator(
                toolbar.tlTabLayout,
                pager,
                TabLayoutMediator.TabConfigurationStrategy { tab, pos ->
                    tab.bindTabTitleWithoutCallUs(pos)
                }
            ).attach()

            pagerAdapter.apply {
                items =
                    listOf(
                        ChatbotFragment.newInstance(),
                        MessageUsFragment.newInstance(CaseContainerType.CONTACT_US_DASHBOARD)
                    )
                // Marks every position of the new list as changed so the pager rebinds its pages.
                notifyItemRangeChanged(0, items.size)
            }

            // false jumps straight to the page without a smooth-scroll animation.
            pager.setCurrentItem(selectedPosition, false)
        }
    }

    override fun showTabsWithCallUs(selectedPosition: Int, phoneNumberItems: PhoneNumberItems?) {
        binding.apply {
            TabLayoutMediator(
                toolbar.tlTabLayout,
                pager,
                TabLayoutMediator.TabConfigurationStrategy { tab, pos ->
                    tab.bindTabTitle(pos)
                }
            ).attach()

            // Three pages in the same order as getTabTitle: chatbot at 0, call-us at 1, message-us
            // at 2.
            pagerAdapter.apply {
                items =
                    listOf<Fragment>(
                        ChatbotFragment.newInstance(),
                        CallUsFragment.newInstance(phoneNumberItems),
                        MessageUsFragment.newInstance(entryPoint = CaseContainerType.CONTACT_US_DASHBOARD)
                    )
                notifyItemRangeChanged(0, items.size)
            }

            pager.setCurrentItem(selectedPosition, false)
        }
    }

    private fun TabLayout.Tab.bindTabTitleWithoutCallUs(position: Int) {
        text = getPresenter().getTabTitleWithoutCallUs(position)
    }

    private fun TabLayout.Tab.bindTabTitle(position: Int) {
        text = getPresenter().getTabTitle(position)
    }

    private fun createPagerAdapter() = FragmentItemAdapter(supportFragmentManager, lifecycle)

    companion object {
        private const val SELECTED_FRAGMENT_ARGS_KEY = "selected_fragment"

        @MethodMarker
        fun start(from: Activity) {
            val intent = Intent(from, ContactUsDashboardActivity::class.java)
            from.startActivity(intent)
        }

        // Stores the enum name, e.g. CALL_US, which the presenter turns back into the constant
        // with valueOf.
        private fun createOptionBundle(option: SupportChannel) =
            bundleOf(SELECTED_FRAGMENT_ARGS_KEY to option.name)

        @MethodMarker
        fun startWithOptionSelected(from: Activity, option: SupportChannel) {
            val bundle = createOptionBundle(option)
            val intent = Intent(from, ContactUsDashboardActivity::class.java).apply {
                putExtras(bundle)
            }
            from.startActivity(intent)
        }
    }
}
