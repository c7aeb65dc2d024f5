/*
 * Fills a MyCaseAttachment from a possibly null response, using empty strings for missing texts
 * and -1 for a missing error code, so no field is null.
 */
package mappers

import com.fenretia.wallet.helpcenter.data.network.model.MyCaseAttachmentResponse
import app.helpcenter4.MyCaseAttachment

class MyCaseAttachmentMapper {

    fun mapAttachment(response: MyCaseAttachmentResponse?): MyCaseAttachment {
        return MyCaseAttachment(
            name = response?.name.orEmpty(),
            status = response?.status.orEmpty(),
            errorCode = response?.errorCode ?: -1,
            errorMessage = response?.errorMessage.orEmpty()
        )
    }
}
