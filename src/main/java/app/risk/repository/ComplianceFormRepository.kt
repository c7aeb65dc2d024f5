/*
 * Loads a named compliance form and turns its network fields into app models, then sends filled-in
 * fields back under the same form name. Submission picks a plain or a multipart upload depending
 * on whether any attached files exist.
 */
package app.risk.repository

import app.compliance.model.FormField
import app.formdata.MultipartFormBuilder
import risk.api.ComplianceFormApi
import com.fenretia.wallet.risk.data.network.mapper.complianceform.ComplianceFieldMapper
import com.fenretia.wallet.risk.data.network.model.complianceform.ComplianceFormRequest
import compliance.mapping.NavConfigMapper

class ComplianceFormRepository internal constructor(
    private val complianceFormService: ComplianceFormApi,
    private val fieldMapper: ComplianceFieldMapper,
    private val requestValueMapper: MultipartFormBuilder,
    private val navConfigMapper: NavConfigMapper
) {

    suspend fun fetchComplianceFormData(formName: String): app.compliance.model.ComplianceFormResponse {
        // A null form from the service fails here with IllegalStateException instead of reaching
        // the mappers.
        val response = checkNotNull(complianceFormService.getComplianceForm(formName))
        // Regular and static elements go through the same field mapper.
        return app.compliance.model.ComplianceFormResponse(
            fields = fieldMapper.mapFields(response.elements),
            buttonText = response.buttonText,
            staticFields = fieldMapper.mapFields(response.staticElements),
            navConfig = navConfigMapper.mapNavConfig(response.navConfig)
        )
    }

    suspend fun postComplianceForm(formName: String, fields: List<FormField>) {
        val formStructure = requestValueMapper.toFieldMap(fields)
        val request = ComplianceFormRequest(
            formName = formName,
            value = formStructure
        )
        
        // Only a FileUpload with at least one file counts. For fields [Text, FileUpload(files =
        // [])] this is false, so the plain endpoint is used.
        val hasFiles = fields.any { field ->
            field is FormField.FileUpload && field.files.isNotEmpty()
        }
        
        if (hasFiles) {
            val multipartParts = requestValueMapper.toMultipartParts(fields)
            // The field values still travel in the request alongside the file parts.
            complianceFormService.submitComplianceFormWithFiles(request, multipartParts)
        } else {
            complianceFormService.submitComplianceForm(request)
        }
    }
}
