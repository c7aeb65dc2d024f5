/*
 * Shows a legal disclosure in a web view fragment. The start method puts the optional toolbar
 * title and the disclosure into the intent. onCreate reads them back, hides the toolbar when there
 * is no title, and passes the disclosure to the presenter. The presenter resolves it to a URL and
 * calls openUrlInFragment, which replaces the container contents with a WebViewFragment. Back
 * presses go to that fragment while it is present; otherwise the activity finishes.
 */
package com.fenretia.wallet.web.ui.externallinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.web.databinding.ActivityExternalLinksBinding
import com.fenretia.wallet.web.ui.WebViewFragment
import ids.ContainerIds
import legal.LegalDisclosure
import app.auth3.NextStep

internal class ExternalLinksActivity : ExternalLinksActivityBase<ExternalLinksView, ExternalLinksPresenterContract>(),
    ExternalLinksView {

    override val presenterClass = ExternalLinksPresenterContract::class.java

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            handleBackPress(this@ExternalLinksActivity, this@addCallback)
        }
    }

    private fun handleBackPress(
        activity: ExternalLinksActivity,
        callback: OnBackPressedCallback,
    ) {
        // Only the first attached fragment is checked, which is the WebViewFragment once
        // openUrlInFragment has committed it; before that, a back press closes the screen.
        val fragment = activity.supportFragmentManager.fragments.getOrNull(0) as? WebViewFragment

        if (fragment != null) {
            fragment.canGoBack()
        } else {
            activity.finish()
        }
    }

    /**
     * No session step is required to read agreements here.
     */
    override fun getAuthenticationType(): NextStep {
        return NextStep.NONE
    }

    private lateinit var binding: ActivityExternalLinksBinding

    private fun setupToolbar() {
        val toolbarTitle = intent.getStringExtra(EXTRA_TITLE)

        // A null title comes from the default in start, so the toolbar is hidden instead of
        // showing an empty title.
        if (toolbarTitle == null) {
            binding.toolbar.toolbar.visibility = View.GONE
        } else {
            binding.toolbar.toolbar.visibility = View.VISIBLE
            setupToolbar(R.id.toolbar, true)
            title = toolbarTitle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        binding = bindContentView(ActivityExternalLinksBinding::inflate)
        setupToolbar()

        // The extra is required, and start always sets it.
        getPresenter().init(getRequiredParcelableExtra(EXTRA_AGREEMENT_URL))
    }

    override fun openUrlInFragment(url: String) {
        val webViewFragment = WebViewFragment.newInstance(url, handleUrlClick = true)

        supportFragmentManager.beginTransaction()
            .replace(ContainerIds.fragmentContainer, webViewFragment)
            .commit()
    }

    companion object {

        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_AGREEMENT_URL = "EXTRA_AGREEMENT_URL"

        fun start(
            from: Context,
            agreementURL: LegalDisclosure,
            title: String? = null,
        ) {
            from.startActivity(
                Intent(
                    from,
                    ExternalLinksActivity::class.java,
                ).apply {
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_AGREEMENT_URL, agreementURL)
                },
            )
        }
    }
}
