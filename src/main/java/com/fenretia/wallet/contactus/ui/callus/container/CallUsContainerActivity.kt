/*
 * Shows a screen that inflates its layout through view binding, sets it as content and then
 * configures the toolbar; the companion start opens it with an explicit intent built from the
 * caller's context.
 */
package com.fenretia.wallet.contactus.ui.callus.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth3.NextStep as AuthMode
import com.fenretia.wallet.contactus.databinding.CallUsContainerBinding
import com.fenretia.wallet.gui.components.R
import tracking.ScreenTracked

class CallUsContainerActivity : MyCasesContainerView<Any, BaseMvpActivity2>() {
    override val viewModelClass: Class<BaseMvpActivity2>
        get() = BaseMvpActivity2::class.java
    override val authMode: AuthMode
        get() = AuthMode.PIN

    private lateinit var binding: CallUsContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lateinit, so reading it before this assignment in onCreate throws
        // UninitializedPropertyAccessException.
        binding = CallUsContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureToolbar(R.id.toolbar, true)
    }

    companion object {
        @ScreenTracked
        fun start(from: Context) {
            from.startActivity(Intent(from, CallUsContainerActivity::class.java))
        }
    }
}
