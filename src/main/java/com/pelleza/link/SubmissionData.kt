package com.pelleza.link

/** A data class that represents additional data, phone number & DOB, that should be submitted to Plaid
 */

data class SubmissionData(
        val phoneNumber: String? = null,
        val dateOfBirth: String? = null,
)
