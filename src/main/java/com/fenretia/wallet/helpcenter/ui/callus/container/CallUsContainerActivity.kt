/*
 * Shows a call-us screen that inflates a fragment-container layout and adds a toolbar with a back
 * option. Callers open it through the companion start method. Its presenter type is
 * CallUsContainerContract, and nextStep always returns NextStep.PIN.
 */
package com.fenretia.wallet.helpcenter.ui.callus.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import annotations.MethodMarker
import com.fenretia.wallet.gui.components.R
import app.ui.binding2.FragmentContainerBinding
import app.auth3.NextStep
import app.auth3.ProgressErrorView

/**
 * Hosts the call-us screen. It implements ProgressErrorView itself and binds CallUsContainerContract
 * as its presenter type.
 */
class CallUsContainerActivity : CallUsContainerBaseActivity<ProgressErrorView, CallUsContainerContract>(), ProgressErrorView {

    private lateinit var binding: FragmentContainerBinding

    override val nextStep: NextStep
        get() = NextStep.PIN

    override val presenterClass: Class<CallUsContainerContract> = CallUsContainerContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is kept in a field so the whole inflated view tree stays reachable after
        // onCreate returns.
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
    }

    companion object {
        @MethodMarker
        fun start(
            from: Context
        ) {
            // The Intent carries no extras, so this screen needs no arguments from the caller.
            val intent = Intent(from, CallUsContainerActivity::class.java)
            from.startActivity(intent)
        }
    }
}
