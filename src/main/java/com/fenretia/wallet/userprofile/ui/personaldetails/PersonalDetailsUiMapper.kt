/*
 * Turns a fetched CustomerComposite into what the personal details screen shows. toUiModel builds
 * the header of id, full name and join month. buildDetailItems builds ordered rows for email,
 * phone and address, plus vulnerabilities outside US territory. Most missing fields become empty
 * strings. The address text comes from AddressMapper and the vulnerabilities text from
 * VulnerabilitiesMapper, and the presenter calls both methods on the same composite.
 */
package com.fenretia.wallet.userprofile.ui.personaldetails

import activityresult.isUsTerritory
import activityresult.parseIsoDateTime
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.commons.api.model.customer.Email
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.userprofile.ui.userprofile.personaldetails.VulnerabilitiesMapper
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import res.StringResourceIds
import session.SessionStorage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Abbreviated month and year; a March 2021 registration renders as "Mar 2021" in an English
 * locale.
 */
private const val DATE_FORMAT = "MMM yyyy"

class PersonalDetailsUiMapper(
    private val addressMapper: AddressMapper,
    private val vulnerabilitiesMapper: VulnerabilitiesMapper,
    private val sessionStorage: SessionStorage,
    private val resources: Resources
) {

    fun toUiModel(
        customerComposite: CustomerComposite
    ): PersonalDetailsUiModel {
        val profile = customerComposite.profile
        // A missing profile or registration time sends "" to parseIsoDateTime, and memberSince is
        // empty whenever that returns null.
        val registrationDate = profile?.registrationTime ?: ""
        val joinDate = parseIsoDateTime(registrationDate)

        return PersonalDetailsUiModel(
            customerId = customerComposite.id.toString(),
            fullName = formatFullName(customerComposite),
            memberSince = formatMemberSince(joinDate)
        )
    }

    /**
     * The title is prefixed only when it is non-empty, giving "Dr Ana Lee" rather than "Ana Lee";
     * with no profile at all the name is "".
     */
    private fun formatFullName(customerComposite: CustomerComposite): String =
        customerComposite.profile?.let { profile ->
            if (!profile.title.isNullOrEmpty()) {
                "${profile.title} ${profile.firstName} ${profile.lastName}"
            } else {
                "${profile.firstName} ${profile.lastName}"
            }
        } ?: ""

    private fun formatMemberSince(joinDate: Date?): String {
        return joinDate?.let { date ->
            val monthFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            monthFormat.format(date)
        } ?: ""
    }

    fun buildDetailItems(
        customerComposite: CustomerComposite,
        country: Country
    ): List<GarteTorUiModel> {
        val detailsList = mutableListOf<GarteTorUiModel>()

        // Rows are added in a fixed order: email, phone, address, then vulnerabilities.
        val primaryEmail = findPrimaryEmail(customerComposite.emails)
        detailsList.add(GarteTorUiModel(
            id = KEY_EMAIL,
            label = resources.getString(StringResourceIds.label_email),
            text = primaryEmail?.email ?: ""
        ))

        val mobileNumber = customerComposite.mobileNumber ?: ""
        detailsList.add(GarteTorUiModel(
            id = KEY_PHONE,
            label = resources.getString(StringResourceIds.label_phone),
            text = mobileNumber
        ))

        detailsList.add(GarteTorUiModel(
            id = KEY_ADDRESS,
            label = resources.getString(StringResourceIds.label_address),
            text = addressMapper.formatAddress(customerComposite.primaryAddress, country)
        ))

        // The session phone number decides the vulnerabilities row, which is added only when
        // isUsTerritory returns false.
        if (!isUsTerritory(sessionStorage.getPhoneNumber())) {
            detailsList.add(
                GarteTorUiModel(
                    id = KEY_VULNERABILITIES,
                    label = resources.getString(StringResourceIds.label_vulnerabilities),
                    text = vulnerabilitiesMapper.formatVulnerabilities(customerComposite.selectedVulnerabilities)
                        .ifEmpty { resources.getString(StringResourceIds.vulnerabilities_none) },
                    actionIcon = R.drawable.ic_ui_edit,
                    shouldTruncate = true
                )
            )
        }
        return detailsList
    }

    /**
     * Takes the first email flagged primary, or else the first in the list; a null list gives
     * null, and an empty non-null list makes first() throw NoSuchElementException.
     */
    private fun findPrimaryEmail(emailList: List<Email>?) =
        emailList?.find { email -> email.isPrimary } ?: emailList?.first()

    companion object {
        @VisibleForTesting
        const val EMPTY_STRING = ""

        // Row ids set on each GarteTorUiModel so the rows can be told apart.
        @VisibleForTesting
        const val KEY_ADDRESS = "key_address"

        @VisibleForTesting
        const val KEY_EMAIL = "key_email"

        @VisibleForTesting
        const val KEY_PHONE = "key_phone"

        @VisibleForTesting
        const val KEY_VULNERABILITIES = "key_vulnerabilities"
    }
}
