/*
 * Prepares form fields for a multipart request. toFieldMap keeps only fields that are sendable,
 * visible and enabled, while toMultipartParts makes a part from every file of every upload field.
 */
package app.formdata

import app.compliance.model.FormField
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MultipartFormBuilder {

    fun toFieldMap(fields: List<FormField>): Map<String, Any> =
        fields
            .filter { it.shouldSend && it.isVisible && it.isEnabled }
            .associate { it.id to FormFieldValues.fieldValue(it) }

    fun toMultipartParts(fields: List<FormField>): List<MultipartBody.Part> =
                fields.filterIsInstance<FormField.FileUpload>()
                    .flatMap { fileUploader ->
                        fileUploader.files.mapIndexed { index, file ->
                            MultipartBody.Part.createFormData(
                                "${fileUploader.id}_$index",
                                file.name,
                                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                            )
                        }
                    }
}
