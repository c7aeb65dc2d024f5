/*
 * Screen that lists case status titles with their descriptions. onCreate inflates a
 * toolbar-and-list layout, wires the RecyclerView to a single CaseStatusAdapter, then asks the
 * presenter to init. The presenter pushes the items back through showDescriptions into that same
 * adapter. The screen is opened through start and requires PIN authentication.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.MethodMarker
import app.mycase.history.CaseStatusAdapter
import app.cases.model.CaseStatusDescriptionUiModel
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import app.ui.binding2.RecyclerToolbarBinding
import app.auth3.NextStep
import app.resourceids.ContactUsStrings

class CaseStatusDescriptionsActivity:
    CaseStatusActivityBase<CaseStatusDescriptionsView, CaseStatusDescriptionsPresenter>(),
    CaseStatusDescriptionsView {
    override val presenterClass = CaseStatusDescriptionsPresenter::class.java
    /**
     * Held as a field so showDescriptions reaches the same adapter that the recycler displays.
     */
    private val adapter = CaseStatusAdapter()
    private lateinit var binding: RecyclerToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecyclerToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(R.id.toolbar, true)

        setTitle(getString(ContactUsStrings.help_center_case_details_descriptions_title))

        val recycler = binding.recycler
        with(recycler) {
            layoutManager = LinearLayoutManager(this@CaseStatusDescriptionsActivity)
            // Item animations run for the platform's medium animation duration.
            itemAnimator = ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime))
            adapter = this@CaseStatusDescriptionsActivity.adapter
        }

        // Called last so the list is already wired to the adapter when the presenter delivers
        // items.
        presenter.init()
    }

    override fun getAuthenticationType() = NextStep.PIN

    override fun showDescriptions(items: List<CaseStatusDescriptionUiModel>) {
        adapter.setItems(items)
    }

    companion object {
        @MethodMarker
        fun start(from: Context) {
            val intent = Intent(from, CaseStatusDescriptionsActivity::class.java)
            from.startActivity(intent)
        }
    }
}
