/*
 * Names the screen that hosts the cases list; parcelable so it can be passed between Android
 * components.
 */
package app.cases.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CaseContainerType : Parcelable {
    MY_CASES_CONTAINER_REGULAR_USER,
    MY_CASES_CONTAINER_VIP_USER,
    CONTACT_US_DASHBOARD
}
