/*
 * Builds a FormInfo from a possibly null response: a null response or null flag yields an inactive
 * form, and absent URLs stay null.
 */
package mappers

import com.fenretia.wallet.helpcenter.data.network.model.FormInfoResponse
import com.fenretia.wallet.helpcenter.domain.repository.model.FormInfo

class FormInfoMapper {
    fun mapFormInfo(response: FormInfoResponse?) = response.let {
        FormInfo(
            isActive = it?.isActive ?: false,
            formUrl = it?.formUrl,
            redirectUrl = it?.redirectUrl
        )
    }
}
