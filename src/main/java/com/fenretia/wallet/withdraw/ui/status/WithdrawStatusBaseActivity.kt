package com.fenretia.wallet.withdraw.ui.status

import android.os.Bundle
import app.auth3.ProgressErrorView
import com.fenretia.wallet.base.ui.BaseActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of WithdrawStatusActivity: its activity component injects it before the presenter factory is read, and the
 * fragments it hosts (the refer-a-friend panel) reach that component through it.
 */
abstract class WithdrawStatusBaseActivity<V : ProgressErrorView, P : Any> : BaseActivity<V, P>(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as WithdrawStatusInjector).injectWithdrawStatusActivity(this as WithdrawStatusActivity)
        super.onCreate(savedInstanceState)
    }
}
