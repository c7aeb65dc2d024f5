/*
 * Shows a PIN-locked screen that lists case status descriptions. onCreate inflates the layout,
 * sets the toolbar and title, attaches a vertical list to one adapter, and then asks the presenter
 * to start. The presenter answers through showItems, which passes the list to the adapter.
 */
package com.fenretia.wallet.contactus.ui.mycases.status

import com.fenretia.wallet.base.ui.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import app.auth3.NextStep as AuthMode
import annotations.ScreenTracked
import strings.StringResources
import adapters.CaseStatusAdapter
import models.CaseStatusItem
import databinding.ActivityCaseStatusDescriptionsBinding

public class CaseStatusDescriptionsActivity :
  BaseActivity<CaseStatusView, BaseMvpActivity2>(),
  CaseStatusView {

  private lateinit var binding: ActivityCaseStatusDescriptionsBinding

  override val viewModelClass: Class<BaseMvpActivity2> = BaseMvpActivity2::class.java
  override fun getLockType(): AuthMode = AuthMode.PIN
  /**
   * One adapter lasts for the whole activity, and showItems only swaps its items, so the list
   * never needs a new adapter.
   */
  private val adapter: CaseStatusAdapter = CaseStatusAdapter()

  public companion object {
    @ScreenTracked
    public fun start(from: Context) {
      // The intent carries no extras, because this screen takes no arguments.
      val intent = Intent(from, CaseStatusDescriptionsActivity::class.java)
      from.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityCaseStatusDescriptionsBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupToolbar(R.id.toolbar, true)
    title = getString(StringResources.contact_us_my_cases_status_descriptions_title)

    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    // The item animator gets the platform's medium animation duration in milliseconds.
    binding.recyclerView.itemAnimator =
      ItemAnimatorAndroidHelper(
        binding.recyclerView.resources.getInteger(android.R.integer.config_mediumAnimTime)
      )
    binding.recyclerView.adapter = adapter

    // This runs last, so if the presenter calls showItems right away, the list and adapter are
    // already in place.
    presenter.init()
  }

  override fun showItems(items: List<CaseStatusItem>) {
    adapter.setItems(items)
  }
}
