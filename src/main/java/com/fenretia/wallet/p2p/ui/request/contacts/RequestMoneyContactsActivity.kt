/*
 * Displays the PIN-locked contacts screen for requesting money. At present it only inflates its
 * layout and sets up a toolbar and title. It implements ProgressErrorView itself and names
 * RequestMoneyContactsPresenterContract as presenterClass for the inject base activity.
 */
package com.fenretia.wallet.p2p.ui.request.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import activityresult.bindContentView
import annotations.MethodMarker
import app.auth3.NextStep
import app.auth3.ProgressErrorView
import app.resource.ResourceIdsSecondary
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.p2p.databinding.ActivityRequestMoneyContactsBinding

class RequestMoneyContactsActivity :
    RequestMoneyContactsInjectActivity<ProgressErrorView, RequestMoneyContactsPresenterContract>(),
    ProgressErrorView {

    companion object {
        @MethodMarker
        fun start(fromActivity: Activity) = fromActivity.run {
            startActivity(Intent(fromActivity, RequestMoneyContactsActivity::class.java))
        }
    }

    override fun getLockType(): NextStep = NextStep.PIN

    private lateinit var binding: ActivityRequestMoneyContactsBinding

    override val presenterClass: Class<RequestMoneyContactsPresenterContract> =
        RequestMoneyContactsPresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is bound first so that the toolbar configured next is already in the content
        // view.
        binding = bindContentView(ActivityRequestMoneyContactsBinding::inflate)
        setUpToolbar()
    }

    private fun setUpToolbar() {
        initToolbar(R.id.toolbar, true)
        // Uses the setTitle overload that takes a resource id, where the other request screens
        // assign title from getString.
        setTitle(ResourceIdsSecondary.contactsToolbarTitle)
    }
}
