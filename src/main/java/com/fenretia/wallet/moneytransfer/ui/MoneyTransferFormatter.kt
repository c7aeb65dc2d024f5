/*
 * Stateless helpers for transfer screens: an age cutoff date, phone and label strings, text or
 * plural resource ids for delivery timing enums, status checks over delivery method lists, and a
 * lookup in a fixed name set that nothing modifies.
 */
package com.fenretia.wallet.moneytransfer.ui

import android.content.res.Resources
import androidx.annotation.PluralsRes
import app.moneytransfer.model.DeliveryMethod
import app.moneytransfer.model.DeliveryTimeUnit
import resources.PluralIds
import app.resources4.ResourceIds
import java.util.Calendar

object MoneyTransferFormatter {

    /**
     * Matched exactly and case-sensitively by isSensitiveField.
     */
    private val sensitiveFieldNames: Set<String> = hashSetOf("phoneNumber", "mobileNumber")

    fun getMinimumAdultBirthDate(): Calendar {
        val currentDate = Calendar.getInstance()
        // Only the year moves back 18; month, day and time of day are kept, and the lenient
        // Calendar turns Feb 29 into Mar 1 when the target year is not a leap year.
        currentDate.set(Calendar.YEAR, currentDate.get(Calendar.YEAR) - 18)
        return currentDate
    }

    /**
     * There is no checking or trimming: ("49", "1234") gives "+49 1234", and a prefix that already
     * starts with a plus comes out with two.
     */
    fun formatPhoneNumber(dialPrefix: String, phoneNumber: String): String =
        "+%s %s".format(dialPrefix, phoneNumber)

    fun formatLabel(title: String): String = "%s:".format(title)

    fun getProcessingTimeText(
        processingTime: DeliveryMethod.DeliveryProcessingTime,
        resources: Resources
    ): String =
        when (processingTime) {
            DeliveryMethod.DeliveryProcessingTime.INSTANT ->
                resources.getString(ResourceIds.processingTimeInstant)

            DeliveryMethod.DeliveryProcessingTime.WORKING_DAYS_MAX_1 ->
                resources.getString(ResourceIds.processingTimeOneWorkingDay)

            DeliveryMethod.DeliveryProcessingTime.WORKING_DAYS_MAX_2 ->
                resources.getString(ResourceIds.processingTimeWorkingDays, "2")

            DeliveryMethod.DeliveryProcessingTime.UNKNOWN -> ""
        }

    @PluralsRes
    fun getDeliveryTimeUnitPluralRes(deliveryTimeUnit: DeliveryTimeUnit): Int =
        when (deliveryTimeUnit) {
            DeliveryTimeUnit.MINUTES ->
                PluralIds.minutes

            DeliveryTimeUnit.HOURS ->
                PluralIds.hours

            DeliveryTimeUnit.DAYS ->
                PluralIds.days

            DeliveryTimeUnit.UNKNOWN -> 0
        }

    /**
     * A null list gives false, but an empty list gives true because all holds over no elements;
     * the same goes for areAllUnderMaintenance.
     */
    fun areAllRestrictedCorridor(deliveryMethods: List<DeliveryMethod>?): Boolean =
        deliveryMethods?.all {
            it.status == DeliveryMethod.DeliveryStatus.RESTRICTED_CORRIDOR
        } == true

    fun areAllUnderMaintenance(deliveryMethods: List<DeliveryMethod>?): Boolean =
        deliveryMethods?.all {
            it.status == DeliveryMethod.DeliveryStatus.UNDER_MAINTENANCE
        } == true

    fun isSensitiveField(fieldName: String): Boolean = sensitiveFieldNames.contains(fieldName)
}
