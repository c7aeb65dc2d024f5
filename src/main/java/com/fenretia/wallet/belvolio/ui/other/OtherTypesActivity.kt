/*
 * Shows a list of selectable types from an OtherTypesConfig passed in the launching Intent, and
 * returns the picked type's key as the activity result. OtherTypesResultContract.createIntent
 * stores the config under EXTRA_CONFIG. onCreate reads the config, sets the title and passes it to
 * presenter.loadConfig, which in OtherTypesPresenter calls back showTypes with config.types. A tap
 * goes to finishWithResult, which packs the key through
 * OtherTypesActivityResultParser.packageResult so the contract's parser can read it back.
 */
package com.fenretia.wallet.belvolio.ui.other

import activityresult.ParsingResultContract
import activityresult.getRequiredParcelableExtra
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewbinding2.ActivityOtherTypesBinding
import com.fenretia.wallet.gui.components.R
import app.model3.OtherType
import app.model3.OtherTypesConfig
import app.auth3.NextStep
import com.fenretia.wallet.belvolio.ui.other.Hilt_OtherTypesActivity as OtherTypesInjectedActivity

/**
 * An Activity which displays other types based on the [OtherTypesConfig]
 * provided through the [OtherTypesResultContract].
 * Pressing on an item finishes with an Activity result holding the selected type's key.
 */
class OtherTypesActivity : OtherTypesInjectedActivity<OtherTypesView, OtherTypesPresenterContract>(),
        OtherTypesView
{
    // Lazy, so the extra is read on first access in onCreate and not at construction; the key must
    // match the one createIntent writes.
    private val config: OtherTypesConfig by lazy { getRequiredParcelableExtra<OtherTypesConfig>(EXTRA_CONFIG) }

    private lateinit var binding: ActivityOtherTypesBinding

    override val presenterClass: Class<OtherTypesPresenterContract> =
            OtherTypesPresenterContract::class.java

    override val nextStep: NextStep
        get() = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Must be assigned before loadConfig below, because showTypes writes to
        // binding.recyclerView.
        binding = ActivityOtherTypesBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(R.id.toolbar, true)
        title = config.title
        presenter.loadConfig(config)
    }

    override fun showTypes(types: List<OtherType>)
    {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@OtherTypesActivity)
            // Every showTypes call installs a new layout manager and adapter, and a tap finishes
            // the screen with that item's key.
            adapter = OtherTypesAdapter(types, onClickListener = {
                finishWithResult(it)
            })
        }
    }

    private fun finishWithResult(otherTypeKey: String)
    {
        val resultIntent = Intent().putExtras(
                bundleOf(*OtherTypesActivityResultParser.packageResult(otherTypeKey))
        )
        // RESULT_OK is required, because the parser returns null for any other code.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    class OtherTypesResultContract : ParsingResultContract<OtherTypesConfig, String?>(
            parser = OtherTypesActivityResultParser()
    )
    {
        override fun createIntent(context: Context, input: OtherTypesConfig): Intent =
                Intent(context, OtherTypesActivity::class.java).putExtras(
                        bundleOf(EXTRA_CONFIG to input)
                )
    }

    companion object
    {
        private const val EXTRA_CONFIG = "EXTRA_CONFIG"
    }
}
