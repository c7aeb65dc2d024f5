/*
 * Shows daily, weekly and monthly transfer limits as three swipeable pages with matching tabs.
 * start() puts the MoneyTransferData into an intent extra, and onCreate reads that extra back as
 * mandatory and passes it to the presenter's loadLimits. When showLimits receives a list, it
 * builds one LimitFragment for each of the first three entries, puts them in a LimitsPagerAdapter
 * on the ViewPager2 and then links the tabs. The binding has to exist before the toolbar setup and
 * before showLimits, because both of them use it.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.limits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferLimitsBinding as LimitsActivityBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import extras.BundleArgs
import limitscontract.LimitUiModel
import limitscontract.MoneyTransferLimitsPresenter
import limitscontract.MoneyTransferLimitsView
import app.auth3.NextStep as AuthType
import themes.ThemeUtils
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
class MoneyTransferLimitsActivity : BaseActivity<MoneyTransferLimitsView, MoneyTransferLimitsPresenter>(),
    MoneyTransferLimitsView {

  companion object {

    @JvmStatic
    fun start(activity: Activity, moneyTransferData: MoneyTransferData) {
      // This extra key has to match the key read in onCreate, or getMandatoryExtra fails and
      // reports the given message.
      Intent(activity, MoneyTransferLimitsActivity::class.java).also { intent ->
        intent.putExtra("EXTRA_MONEY_TRANSFER_DATA", moneyTransferData)
        activity.startActivity(intent)
      }
    }
  }

  private lateinit var dataBinding: LimitsActivityBinding

  private lateinit var fragmentAdapter: LimitsPagerAdapter

  override val presenterClass: Class<MoneyTransferLimitsPresenter> = MoneyTransferLimitsPresenter::class.java

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The binding is assigned first because showLimits and setUpTabs later reach the pager and
    // tabs through it.
    dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_limits)

    setUpToolbar(R.id.toolbar, true)

    val moneyTransferData: MoneyTransferData =
      BundleArgs.getMandatoryExtra(
        this,
        "EXTRA_MONEY_TRANSFER_DATA",
        "Missing mandatory extra! Did you start the activity using start()"
      )
    getPresenter().loadLimits(moneyTransferData)
  }

  override fun showLimits(limitsUiModelList: List<LimitUiModel>) {
    // Each call builds a new adapter tied to the activity's fragment manager and lifecycle, and it
    // replaces any earlier one.
    fragmentAdapter =
      LimitsPagerAdapter(
        supportFragmentManager,
        lifecycle
      )
    // Only indices 0 to 2 are read. A list with fewer than three entries throws
    // IndexOutOfBoundsException, and any entries past the third are not shown.
    fragmentAdapter.setItems(
      listOf(
        LimitFragment.newInstance(
          limitsUiModelList[0]
        ),
        LimitFragment.newInstance(
          limitsUiModelList[1]
        ),
        LimitFragment.newInstance(
          limitsUiModelList[2]
        )
      ))
    dataBinding.viewPager.apply {
      adapter = fragmentAdapter
    }
    // The tabs are attached after the adapter is set, because TabLayoutMediator.attach throws when
    // the ViewPager2 has no adapter.
    setUpTabs()
  }

  private fun setUpTabs() {
    TabLayoutMediator(dataBinding.tabs.tlTabLayout, dataBinding.viewPager) { tab, position ->
      configureTab(tab, position)
    }.attach()
  }

  private fun configureTab(tab: TabLayout.Tab, position: Int) {
    // The labels follow the fragment order, so 0 is daily, 1 is weekly and 2 is monthly. Any other
    // position gets empty text.
    tab.text = when (position) {
      0 -> getString(R.string.daily)
      1 -> getString(R.string.weekly)
      2 -> getString(R.string.monthly)
      else -> ""
    }
  }

  override fun getAuthType(): AuthType = AuthType.PIN

  override fun setUpToolbar(toolbarId: Int, showBackArrow: Boolean) {
    super.setUpToolbar(toolbarId, showBackArrow)
    // After the base toolbar setup, the navigation icon is replaced with a close drawable tinted
    // by the theme attribute label_primary_on_base.
    setUpToolbarIconWithTintColor(
      this,
      R.drawable.ic_close_template,
      ThemeUtils.getColorFromAttr(this, R.attr.label_primary_on_base)
    )
  }

  class LimitsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {
    /**
     * The list starts empty, so getItemCount is 0 until setItems runs.
     */
    private var items: List<Fragment> = ArrayList()

    override fun createFragment(position: Int) = items[position]

    override fun getItemCount() = items.size

    // Item ids are the fragments' hash codes
    override fun getItemId(position: Int) = items[position].hashCode().toLong()

    /**
     * This uses the same hash-code ids as getItemId, so FragmentStateAdapter can match its saved
     * fragments against the current items.
     */
    override fun containsItem(itemId: Long) = items.any { it.hashCode().toLong() == itemId }

    fun setItems(items: List<Fragment>) {
      // Only the list reference is swapped. In showLimits this happens before the adapter is set
      // on the pager.
      this.items = items
    }
  }
}
