/*
 * Drives a screen where the user picks vulnerability options and may add support-needs text, then
 * saves the choice through the repository. restoreState either reuses a saved baseline list and
 * current list, or loads fresh data: it fetches vulnerabilities, maps them into groups, puts a
 * header built from string resources in front, and hands everything to the view. Each option tap
 * builds a new list with that option flipped. That list is compared with the baseline to show or
 * hide the extra input, and whether any option is selected sets the acknowledgement button.
 * Submitting sends the selected option names and, only when one or more options are selected, the
 * support-needs text, then finishes with RESULT_OK or passes the error to the view.
 */
package com.fenretia.wallet.userprofile.ui.vulnerabilities

import android.app.Activity
import android.content.res.Resources
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.userprofile.ui.userprofile.personaldetails.VulnerabilitiesMapper
import app.auth3.ModelProvider as PresenterFacade
import ui.model4.ListItem
import app.profile.vulnerabilities.VulnerabilitiesRepository
import session.SessionStorage
import strings.StringResourceIds

internal class VulnerabilitiesSelectionPresenterImpl(
    presenterFacade: PresenterFacade,
    private val vulnerabilitiesRepository: VulnerabilitiesRepository,
    private val vulnerabilitiesMapper: VulnerabilitiesMapper,
    private val resources: Resources,
    private val sessionStorage: SessionStorage,
): BasePresenter<VulnerabilitiesSelectionView>(presenterFacade),
    VulnerabilitiesSelectionPresenter {
    /**
     * Everything, including hideContent and the repository call, runs inside runCatching, so any
     * throw ends in handleError. For example, two selected options and the text "x" send both id
     * names with "x". No selected options send an empty list and an empty string.
     */
    override fun submitVulnerabilities(
        vulnerabilityItems: List<ListItem>,
        additionalSupportNeeds: String,
    ) {
        launchCoroutine {
            val result = runCatching {
                applyOnView {
                    hideContent()
                }

                val selectedVulnerabilities = getSelectedOptionNames(vulnerabilityItems)
                // Additional support needs are only sent along with at least one selected vulnerability
                val additionalSupportNeedsValue = additionalSupportNeeds.takeIf { selectedVulnerabilities.isNotEmpty() }.orEmpty()

                vulnerabilitiesRepository.updateVulnerabilities(selectedVulnerabilities, additionalSupportNeedsValue)
            }
            result
                .onSuccess {
                    applyOnView {
                        finishWithResult(Activity.RESULT_OK)
                    }
                }
                .onFailure { throwable ->
                    applyOnView {
                        handleError(throwable)
                    }
                }
        }
    }
    override fun onOptionSelected(
        selectedOption: ListItem.VulnerabilityOption,
        initialVulnerabilityOptionState: List<ListItem>,
        currentVulnerabilityOptionState: List<ListItem>,
    ) {
        val toggledOptions = toggleSelectedOption(currentVulnerabilityOptionState, selectedOption)
        // List equality is the changed test. With baseline [A off], tapping A gives [A on], which
        // differs, so the input is shown. Tapping A again gives [A off], which equals the
        // baseline, so the input is hidden.
        updateChangedState(initialVulnerabilityOptionState != toggledOptions)

        applyOnView {
            showItems(toggledOptions, this)
        }
    }

    override fun onAdditionalNeedsChanged() {
        applyOnView {
            showProgress(this)
        }
    }

    override fun onLinkClicked() {
        applyOnView {
            showAdditionalSupportNeeds(this)
        }
    }

    /**
     * Saved lists are reused only when the baseline is non-null and non-empty and the current list
     * is non-null. A non-empty baseline with a null current list still triggers a full reload.
     */
    override fun restoreState(
        initialItemState: List<ListItem>?,
        currentItemState: List<ListItem>?,
    ) {
        if (initialItemState != null && initialItemState.isNotEmpty() && currentItemState != null) {
            handleItemsChanged(initialItemState, currentItemState)
        } else {
            loadInitialState()
        }
    }
    override fun onSelectionCleared() {
        applyOnView {
            showCancelled(this)
        }
    }

    /**
     * Only VulnerabilityOption items count, so the header and any other item types are dropped.
     * Selected options whose id name is null are skipped by mapNotNull.
     */
    private fun getSelectedOptionNames(vulnerabilityItems: List<ListItem>) =
        vulnerabilityItems
            .filterIsInstance<ListItem.VulnerabilityOption>()
            .filter {
                it.isSelected
            }
            .mapNotNull {
                it.id.name
            }

    private fun buildHeader(): ListItem.TitleHeader {
        val requiredMark = resources.getString(StringResourceIds.requiredMark)
        val headerTitle = resources.getString(StringResourceIds.headerTitle)
        // The required mark is passed as the format argument, so it appears inside the message and
        // is also stored on the header by itself.
        val requiredMessage = resources.getString(StringResourceIds.requiredMessage, requiredMark)
        return ListItem.TitleHeader(headerTitle, requiredMessage, requiredMark)
    }

    private fun updateSaveEnabled(vulnerabilities: List<ListItem>) {
        val selectedVulnerabilities = vulnerabilities
            .filterIsInstance<ListItem.VulnerabilityOption>()
            .filter { it.isSelected }

        applyOnView {
            applySaveEnabled(selectedVulnerabilities, this)
        }
    }

    private fun applySaveEnabled(
        selectedVulnerabilities: List<ListItem.VulnerabilityOption>,
        view: VulnerabilitiesSelectionView,
    ) {
        // One or more selected options set the acknowledgement to unchecked. No selected options
        // disable the acknowledge button.
        if (selectedVulnerabilities.isNotEmpty()) view.setAcknowledgeUnchecked() else view.disableAcknowledgeButton()
    }

    private fun showProgress(view: VulnerabilitiesSelectionView) {
        view.setAcknowledgeUnchecked()
    }

    private fun showCancelled(view: VulnerabilitiesSelectionView) {
        view.openHelpCenter()
    }

    private fun updateChangedState(hasStateChanged: Boolean) {
        if (hasStateChanged) {
            applyOnView {
                showUnsavedChanges(this)
            }
        } else {
            applyOnView {
                hideUnsavedChanges(this)
            }
        }
    }

    private fun showUnsavedChanges(view: VulnerabilitiesSelectionView) {
        view.setAdditionalInputVisible(true)
    }

    private fun hideUnsavedChanges(view: VulnerabilitiesSelectionView) {
        view.setAdditionalInputVisible(false)
    }

    private fun showAdditionalSupportNeeds(view: VulnerabilitiesSelectionView) {
        // An absent phone number becomes an empty string before it is passed to the view.
        val additionalSupportNeedsValue = sessionStorage.getPhoneNumber().orEmpty()
        view.openPrivacyPolicy(additionalSupportNeedsValue)
    }
    /**
     * Loading uses the same runCatching pattern as submission, so a fetch or mapping failure goes
     * to handleError and showContent is never called.
     */
    private fun loadInitialState() {
        launchCoroutine {
            val result = runCatching {
                applyOnView {
                    hideContent()
                }

                val header = buildHeader()
                val vulnerabilitiesResponse = vulnerabilitiesRepository.fetchVulnerabilities()
                val groupedVulnerabilities = vulnerabilitiesMapper.mapVulnerabilityGroups(vulnerabilitiesResponse)
                val allItems = buildList {
                    // The header is always the first item, ahead of every mapped group.
                    add(header)
                    addAll(groupedVulnerabilities)
                }

                // The list is returned together with the stored support-needs text, so the success
                // branch can fill in both.
                allItems to vulnerabilitiesResponse.additionalSupportNeeds
            }

            result.onSuccess { (items, additionalSupportNeedsValue) ->
                applyOnView {
                    // When the response has no support-needs text, setAdditionalSupportNeeds is
                    // not called.
                    additionalSupportNeedsValue?.let(this::setAdditionalSupportNeeds)
                    updateSaveEnabled(items)
                    // The loaded list is passed as the baseline that later change checks compare
                    // against.
                    setInitialOptionState(items)
                    showContent()
                }
            }.onFailure { throwable ->
                applyOnView {
                    handleError(throwable)
                }
            }
        }
    }

    private fun toggleSelectedOption(
        vulnerabilityOptions: List<ListItem>,
        selectedOption: ListItem.VulnerabilityOption,
    ): List<ListItem> {
        val toggledOptions = vulnerabilityOptions.map { item ->
            if (item is ListItem.VulnerabilityOption && item.id == selectedOption.id) {
                item.copy(isSelected = !item.isSelected)
            } else {
                item
            }
        }
        // The button state is refreshed from the toggled list before the caller compares it with
        // the baseline and shows it.
        updateSaveEnabled(toggledOptions)
        return toggledOptions
    }

    private fun showItems(list: List<ListItem>, view: VulnerabilitiesSelectionView) {
        view.showOptions(list)
    }

    private fun handleItemsChanged(
        initialItemState: List<ListItem>,
        currentItemState: List<ListItem>,
    ) {
        // After a restore, the changed flag and the button state are recomputed from the saved
        // lists, so the screen matches its state from before the restore.
        val hasValueChanged = initialItemState != currentItemState
        updateChangedState(hasValueChanged)
        updateSaveEnabled(currentItemState)

        applyOnView {
            applyItemStates(initialItemState, currentItemState, this)
        }
    }

    private fun applyItemStates(
        initialItems: List<ListItem>,
        currentItems: List<ListItem>,
        view: VulnerabilitiesSelectionView,
    ) {
        // The baseline is set on the view before the current list is shown, so both lists stay
        // available after the restore.
        view.setInitialOptionState(initialItems)
        view.showOptions(currentItems)
    }
}
