/*
 * Introductory screen that leads into the declaration form. onCreate binds the layout and toolbar
 * and routes the details button click to the presenter. The presenter then calls back
 * navigateToDeclaration, which starts PepDeclarationActivity. Keeping the decision in the
 * presenter leaves the activity with view work only. Both screens use PIN as their auth type.
 */
package com.fenretia.wallet.risk.ui.pep

import activityresult.bindContentView
import app.auth3.NextStep
import com.fenretia.wallet.risk.databinding.ActivityPepInfoBinding
import annotations.MethodMarker
import com.fenretia.wallet.gui.components.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle

class PepInfoActivity :
    InjectablePepInfoActivity<PepInfoView, PepInfoPresenter>(),
    PepInfoView {

    private lateinit var binding: ActivityPepInfoBinding

    override val presenterClass: Class<PepInfoPresenter>
        get() = PepInfoPresenter::class.java

    override fun getAuthType(): NextStep = NextStep.PIN

    companion object {
        @MethodMarker
        fun start(from: Activity) {
            val intent = Intent(from, PepInfoActivity::class.java)
            from.startActivity(intent)
        }
    }

    /**
     * Starts the declaration screen without finishing this one, so back returns here.
     */
    override fun navigateToDeclaration() {
        PepDeclarationActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityPepInfoBinding::inflate)
        setupToolbar(R.id.toolbar, true)

        // The click goes through the presenter instead of navigating directly.
        binding.btnDetails.setOnClickListener {
            presenter.onDetailsClicked()
        }
    }
}
