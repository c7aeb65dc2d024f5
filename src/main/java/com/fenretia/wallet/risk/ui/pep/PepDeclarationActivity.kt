/*
 * Runs a declaration form screen. It forwards every user edit, radio choice and field click to the
 * presenter, and carries out the presenter's commands: showing or hiding fields, filling values,
 * toggling submit, launching searches and navigating. onCreate inflates the layout, binds the
 * toolbar and listeners, and then calls presenter.init(), so any command init issues finds a bound
 * layout. Every callback identifies its widget by a ViewIds constant rather than by a dedicated
 * method. The activity keeps two pieces of state: the view binding, and the last pepUiModel the
 * presenter handed over, which it passes back on the two field clicks.
 */
package com.fenretia.wallet.risk.ui.pep

import activityresult.bindContentView
import app.auth3.NextStep
import app.navigation.Navigator
import resources.ViewIds
import com.fenretia.wallet.risk.databinding.ActivityPepDeclarationBinding
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.risk.ui.search.StringsSearchActivity.StringsSearchContract
import com.fenretia.wallet.risk.ui.search.StringsSearchActivity.StringsSearchContract.StringsSearchInput
import pep.PepValuesUiModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher

class PepDeclarationActivity :
    InjectablePepDeclarationActivity<PepDeclarationView, PepDeclarationPresenter2>(),
    PepDeclarationView {

    /**
     * Assigned in onCreate before anything else touches it, so any presenter command that arrives
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPepDeclarationBinding

    /**
     * Must be assigned from outside before openDashboard runs, otherwise the lateinit read throws.
     */
    lateinit var dashboardFlow: Navigator

    override val presenterClass: Class<PepDeclarationPresenter2>
        get() = PepDeclarationPresenter2::class.java

    override fun getAuthType() = NextStep.PIN

    /**
     * Stays null until the presenter calls setPepUiModel, so a field click before that passes null
     * to onEditPepClicked or onRemovePepClicked.
     */
    private var pepUiModel: PepValuesUiModel? = null

    /**
     * Launchers are created in property initializers, which run before the activity starts, as
     * registerForActivityResult requires. The two launchers share one contract but exist
     * separately so their results reach different presenter methods.
     */
    private val businessSectorLauncher: ActivityResultLauncher<StringsSearchInput> =
        registerForActivityResult(StringsSearchContract()) { activityResult ->
            presenter.onBusinessSectorResult(activityResult)
        }
    private val secondSearchLauncher: ActivityResultLauncher<StringsSearchInput> =
        registerForActivityResult(StringsSearchContract()) { activityResult ->
            presenter.onSecondSearchResult(activityResult)
        }

    /**
     * Order matters: the binding must exist before setupToolbar looks up R.id.toolbar and before
     * listeners attach, and init comes last so its view calls land on a wired screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityPepDeclarationBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        bindAllListeners()
        presenter.init()
    }

    private fun bindAllListeners() {
        // The submit button starts disabled and stays so until the presenter calls
        // enableSubmitButton.
        disableSubmitButton()
        binding.btnSubmit.setOnButtonClickListener {
            presenter.onSubmitClicked()
        }

        // Clicking the business sector field asks the presenter to edit, passing the cached model.
        binding.ivBusinessSector.setInputFieldClickListener {
            presenter.onEditPepClicked(pepUiModel)
        }

        binding.ivBusinessSector.afterTextChanged { value ->
            presenter.onTextChanged(ViewIds.ivBusinessSector, value)
        }

        // Clicking the employment status field asks the presenter to remove, with the same cached
        // model.
        binding.ivEmploymentStatus.setInputFieldClickListener {
            presenter.onRemovePepClicked(pepUiModel)
        }

        binding.ivEmploymentStatus.afterTextChanged { value ->
            presenter.onTextChanged(ViewIds.ivEmploymentStatus, value)
        }

        // Each radio callback sends three ids: the group's, the checked button's and that group's
        // yes button's. With these, the presenter can compare checked against yes without knowing
        // the layout.
        binding.rgDeclaration.setOnCheckedChangeListener { groupId ->
            presenter.onRadioChecked(ViewIds.rgDeclaration, groupId, ViewIds.rbDeclarationYes)
        }
        bindTextWatchers()
        bindTextAreaListeners()
        bindRadioGroups()
        bindSectionThreeListeners()
        bindSectionTwoListeners()
    }

    private fun bindTextAreaListeners() {
        // The local shadows the property only after its declaration, so the right-hand side still
        // reads the activity's binding. The same holds in the other section binders.
        val binding = binding.descriptionSection
        binding.rgDescription.setOnCheckedChangeListener { groupId ->
            presenter.onRadioChecked(ViewIds.rgDescription, groupId, ViewIds.rbDescriptionYes)
        }

        // The text area reports a possibly null value, and ?.toString() keeps null as null instead
        // of producing the string "null".
        binding.taDescription.addAfterTextChangedListener { value ->
            presenter.onTextChanged(ViewIds.taDescription, value?.toString())
        }
    }

    private fun bindSectionTwoListeners() {
        val binding = binding.sectionTwo

        binding.rgSectionTwo.setOnCheckedChangeListener { groupId ->
            presenter.onRadioChecked(ViewIds.rgSectionTwo, groupId, ViewIds.rbSectionTwoYes)
        }

        binding.ivDetailFirst.afterTextChanged { value ->
            presenter.onTextChanged(ViewIds.ivDetailFirst, value)
        }

        binding.ivDetailSecond.afterTextChanged { value ->
            presenter.onTextChanged(ViewIds.ivDetailSecond, value)
        }
    }

    private fun bindRadioGroups() {
        val binding = binding.questionsSection

        binding.rgFirstQuestion.setOnCheckedChangeListener { groupId ->
            presenter.onRadioChecked(ViewIds.rgFirstQuestion, groupId, ViewIds.rbFirstQuestionYes)
        }

        binding.rgSecondQuestion.setOnCheckedChangeListener { groupId ->
            presenter.onRadioChecked(ViewIds.rgSecondQuestion, groupId, ViewIds.rbSecondQuestionYes)
        }
    }

    private fun bindTextWatchers() {
        binding.ivEmploymentStatus.afterTextChanged { text ->
            presenter.onTextChanged(
                ViewIds.ivEmploymentStatus,
                text
            )
        }
        binding.ivBusinessSector.afterTextChanged { text ->
            presenter.onTextChanged(
                ViewIds.ivBusinessSector,
                text
            )
        }
        binding.ivAdditionalInfo.afterTextChanged { text ->
            presenter.onTextChanged(
                ViewIds.ivAdditionalInfo,
                text
            )
        }
    }

    private fun bindSectionThreeListeners() {
        val binding = binding.sectionThree
        binding.ivFirstEntry.afterTextChanged { value ->
            presenter.onTextChanged(ViewIds.ivFirstEntry, value)
        }

        binding.ivSecondEntry.afterTextChanged { value ->
            presenter.onTextChanged(ViewIds.ivSecondEntry, value)
        }

        binding.ivThirdEntry.afterTextChanged { value ->
            presenter.onTextChanged(ViewIds.ivThirdEntry, value)
        }

        binding.ivFourthEntry.afterTextChanged { value ->
            presenter.onTextChanged(ViewIds.ivFourthEntry, value)
        }

        binding.rgSectionThree.setOnCheckedChangeListener { checkedId ->
            presenter.onRadioChecked(ViewIds.rgSectionThree, checkedId, ViewIds.rbSectionThreeYes)
        }

        binding.ivSecondaryFirst.afterTextChanged { value ->
            presenter.onTextChanged(ViewIds.ivSecondaryFirst, value)
        }

        binding.ivSecondarySecond.afterTextChanged { value ->
            presenter.onTextChanged(ViewIds.ivSecondarySecond, value)
        }
    }

    /**
     * Clearing before hiding means a hidden detail field keeps no earlier entry.
     */
    override fun hideDetailFields() {
        binding.sectionTwo.ivDetailFirst.setText("")
        binding.sectionTwo.ivDetailFirst.visibility = View.GONE
        binding.sectionTwo.ivDetailSecond.setText("")
        binding.sectionTwo.ivDetailSecond.visibility = View.GONE
    }

    /**
     * The secondary fields reappear empty, whatever they held before they were hidden.
     */
    override fun showSecondaryFields() {
        binding.sectionThree.ivSecondaryFirst.setText("")
        binding.sectionThree.ivSecondaryFirst.visibility = View.VISIBLE
        binding.sectionThree.ivSecondarySecond.setText("")
        binding.sectionThree.ivSecondarySecond.visibility = View.VISIBLE
    }

    override fun hideSecondaryLabel() {
        binding.sectionThree.tvSecondaryLabel.visibility = View.GONE
    }

    override fun hideNoteView() {
        binding.sectionTwo.tvNote.visibility = View.GONE
    }

    override fun enableSubmitButton() {
        binding.btnSubmit.isEnabled = true
    }

    override fun setBusinessSector(businessSector: String) {
        binding.ivBusinessSector.setText(businessSector)
    }

    /**
     * Only the declaration title and its radio group are hidden; the fields below them are left as
     * they are.
     */
    override fun hideDetailsSection() {
        binding.tvDeclarationTitle.visibility = View.GONE
        binding.rgDeclaration.visibility = View.GONE
    }

    /**
     * Shows the same two section-two fields that hideDetailFields hides, each emptied first.
     */
    override fun showIdFields() {
        binding.sectionTwo.ivDetailFirst.setText("")
        binding.sectionTwo.ivDetailFirst.visibility = View.VISIBLE
        binding.sectionTwo.ivDetailSecond.setText("")
        binding.sectionTwo.ivDetailSecond.visibility = View.VISIBLE
    }

    override fun openDashboard() {
        dashboardFlow.openTermsPage(this)
    }

    /**
     * The returned search result is delivered to presenter.onBusinessSectorResult through the
     * launcher registered above.
     */
    override fun openBusinessSectorSearch(values: List<String>) {
        businessSectorLauncher.launch(
            StringsSearchInput(values),
            SearchActivity.getActivityOptions(this, binding.ivBusinessSector)
        )
    }

    override fun hideSecondaryFields() {
        binding.sectionThree.ivSecondaryFirst.setText("")
        binding.sectionThree.ivSecondaryFirst.visibility = View.GONE
        binding.sectionThree.ivSecondarySecond.setText("")
        binding.sectionThree.ivSecondarySecond.visibility = View.GONE
    }

    /**
     * Anchored on the business sector field, like the first search, but its result goes to
     * onSecondSearchResult instead.
     */
    override fun openSecondSearch(values: List<String>) {
        secondSearchLauncher.launch(
            StringsSearchInput(values),
            SearchActivity.getActivityOptions(this, binding.ivBusinessSector)
        )
    }

    /**
     * Only caches the model; nothing on screen is redrawn from it here.
     */
    override fun setPepUiModel(pepUiModel: PepValuesUiModel) {
        this.pepUiModel = pepUiModel
    }

    override fun hideDescription() {
        binding.descriptionSection.taDescription.setText("")
        binding.descriptionSection.taDescription.visibility = View.GONE
    }

    /**
     * Sets both text views in one call, so the name and the address are always updated together.
     */
    override fun setNameAndAddress(name: String, address: String) {
        binding.tvName.setText(name)
        binding.tvAddress.setText(address)
    }

    override fun hideNoticeView() {
        binding.questionsSection.noticeView.visibility = View.GONE
    }

    override fun showDescription() {
        binding.descriptionSection.taDescription.setText("")
        binding.descriptionSection.taDescription.visibility = View.VISIBLE
    }

    override fun hideInfoNote() {
        binding.descriptionSection.infoNote.visibility = View.GONE
    }

    override fun setEmploymentStatus(employmentStatus: String) {
        binding.ivEmploymentStatus.setText(employmentStatus)
    }

    override fun disableSubmitButton() {
        binding.btnSubmit.isEnabled = false
    }

    companion object {
        /**
         * The intent carries no extras; everything the screen shows comes from the presenter after
         * init.
         */
        fun start(from: Activity) {
            val intent = Intent(from, PepDeclarationActivity::class.java)
            from.startActivity(intent)
        }
    }

}
