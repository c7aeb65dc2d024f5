/*
 * Shows the user's personal details screen, with a header, a detail list, a member-since line and
 * a disclaimer, and forwards taps to a presenter. onCreate binds the layout before asking the
 * presenter to load, since the presenter answers through the show and open methods here, which
 * write to the binding. The account closure link is kept in closeAccountArticleUrl and survives
 * recreation through the saved state bundle. A vulnerabilities selection screen runs through an
 * activity result launcher whose result goes back to the presenter.
 */
package com.fenretia.wallet.userprofile.ui.personaldetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.fenretia.wallet.gui.components.tag.TagView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.userprofile.ui.accountclosure.AccountClosureActivity
import com.fenretia.wallet.userprofile.ui.vulnerabilities.VulnerabilitiesSelectionActivity
import app.auth3.NextStep
import app.ui.binding.TitleDisclaimerScreenBinding
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import strings.StringResourceIds

class PersonalDetailsActivity : PersonalDetailsBaseActivity<PersonalDetailsView, PersonalDetailsPresenterContract>(),
    PersonalDetailsView {

    private lateinit var binding: TitleDisclaimerScreenBinding
    /**
     * Set by openAccountClosureScreen, written out in onSaveInstanceState and read back in
     * onCreate; it stays null until a closure screen is opened.
     */
    private var closeAccountArticleUrl: String? = null
    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as AndroidX requires.
     */
    private val vulnerabilitiesLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(VulnerabilitiesSelectionActivity.SelectionContract()) {
            presenter.onVulnerabilitiesResult(it)
        }

    override val presenterClass = PersonalDetailsPresenterContract::class.java
    override fun getLockType(): NextStep = NextStep.PIN

    override fun showUserHeader(fullName: String, customerId: String) {
        with(binding.titleHeader) {
            setTitle(fullName)
            // The subtitle reads as the localized label, a colon, then the id; making it
            // selectable lets the user copy the id.
            setSubtitle("${getString(StringResourceIds.customerIdLabel)}: $customerId")
            setSubtitleTextSelectable(true)
            setIcon(R.drawable.ic_transaction_send)
        }
    }

    override fun showAccountClosureError() {
        vulnerabilitiesLauncher.launch(Unit)
    }

    override fun showDetailItems(newUiModel: List<GarteTorUiModel>) {
        with(binding.list) {
            setUiModels(newUiModel)
            // Every item click goes to onEditAddressClicked; which item was tapped is not passed
            // on.
            setOnItemClickListener { presenter.onEditAddressClicked() }
        }
    }

    override fun showUserDetails(userDetails: PersonalDetailsUiModel) {
        val message = getString(StringResourceIds.memberSinceText, userDetails.memberSince)
        binding.textView.text = message
    }

    override fun openAccountClosureScreen(dialogId: Int, showAcknowledge: Boolean, url: String?) {
        closeAccountArticleUrl = url
        AccountClosureActivity.start(this, showAcknowledge, url)
    }

    override fun hideDialog() {
        // Zero is the default and means no level was passed, which is what the one-argument start
        // produces; any other value is used as a string resource id for the tag.
        val currentLevelRes = intent.getIntExtra(EXTRA_CURRENT_LEVEL, 0)
        if (currentLevelRes != 0) {
            with(binding.titleHeader) {
                setTagText(context.getString(currentLevelRes))
                setTagStatus(TagView.Status.FILLED_SECONDARY)
            }
        }
    }

    override fun showSuccessMessage() {
        startImplicitIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.example/login")), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleDisclaimerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        savedInstanceState?.let {
            // This only happens after recreation; on a first launch the field stays null.
            closeAccountArticleUrl = it.getString(EXTRA_CLOSE_ACCOUNT_ARTICLE_URL)
        }

        presenter.onEditVulnerabilitiesClicked()
        presenter.loadProfile()
        // The full text is the disclaimer with the clickable phrase inserted; tapping that phrase
        // calls onRetryClicked.
        binding.disclaimer.setClickableText(
            text = getString(StringResourceIds.disclaimerText, getString(StringResourceIds.disclaimerClickableText)),
            clickableText = getString(StringResourceIds.disclaimerClickableText)
        ) { presenter.onRetryClicked() }

        binding.button.setOnClickListener { presenter.onCloseAccountClicked() }
        setUpToolbar(R.id.toolbar, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_CLOSE_ACCOUNT_ARTICLE_URL, closeAccountArticleUrl)
    }

    companion object {
        private const val EXTRA_CURRENT_LEVEL = "EXTRA_CURRENT_LEVEL"
        private const val EXTRA_CLOSE_ACCOUNT_ARTICLE_URL = "EXTRA_CLOSE_ACCOUNT_ARTICLE_URL"

        @JvmStatic
        fun start(from: Context) {
            from.startActivity(Intent(from, PersonalDetailsActivity::class.java))
        }

        @JvmStatic
        fun start(from: Context, currentLevelRes: Int) {
            from.startActivity(Intent(from, PersonalDetailsActivity::class.java).putExtra(EXTRA_CURRENT_LEVEL, currentLevelRes))
        }
    }
}
