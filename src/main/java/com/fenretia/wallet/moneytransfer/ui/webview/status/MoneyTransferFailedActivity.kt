/*
 * Shows the failed money transfer screen with two buttons and passes their clicks to the
 * presenter, which decides whether to reopen the transfer or go to the dashboard. The presenter
 * answers through openMoneyTransfer and navigateToDashboard. The back button bypasses the
 * presenter and calls navigateToDashboard directly.
 */
package com.fenretia.wallet.moneytransfer.ui.webview.status

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import activityresult.bindContentView
import annotations.MethodMarker
import app.auth3.NextStep
import app.layout.binding.TwoButtonImageTextBinding
import app.navigation.Navigator
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferActivity
import javax.inject.Inject

class MoneyTransferFailedActivity :
  MoneyTransferFailedBaseActivity<MoneyTransferFailedView, MoneyTransferFailedContract>(),
  MoneyTransferFailedView {

  override val presenterClass: Class<MoneyTransferFailedContract>
    get() = MoneyTransferFailedContract::class.java

  override fun getAuthType(): NextStep = NextStep.PIN

  @Inject
  internal lateinit var dashboardFlow: Navigator

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The callback is bound to this activity's lifecycle, so it is removed when the activity is
    // destroyed.
    registerBackCallback()

    val binding = bindContentView(TwoButtonImageTextBinding::inflate)
    binding.secondButton.setOnClickListener {
      presenter.retryMoneyTransfer()
    }
    binding.firstButton.setOnClickListener {
      presenter.goToDashboard()
    }
  }

  private fun registerBackCallback() {
    onBackPressedDispatcher.addCallback(this) {
      navigateToDashboard()
    }
  }

  override fun openMoneyTransfer() {
    MoneyTransferActivity.startMoneyTransferActivity(this)
    // Finishing here means that going back from the new transfer does not return to this failure
    // page.
    finish()
  }

  override fun navigateToDashboard() {
    // Unlike openMoneyTransfer, this does not finish the activity.
    dashboardFlow.openTermsPage(this)
  }

  companion object {
    @MethodMarker
    fun start(fromActivity: Activity) = fromActivity.startActivity(
      Intent(fromActivity, MoneyTransferFailedActivity::class.java)
    )
  }
}
