package rentanex.mapper

import app.sytavan.RentaNexLearnMoreInfo
import com.fenretia.wallet.rentanex.data.network.mapper.RentaNexLearnMoreInfoMainMapper
import com.fenretia.wallet.rentanex.data.network.model.RentaNexLearnMoreInfoExtendedResponse

class LearnMoreInfoMapper(
    private val layoutMapper: LearnMoreInfoLayoutMapper,
    private val mainMapper: RentaNexLearnMoreInfoMainMapper
) {

    /**
     * A null response gives an empty title and header; main and footer stay null when missing.
     */
    fun map(response: RentaNexLearnMoreInfoExtendedResponse?): RentaNexLearnMoreInfo =
        RentaNexLearnMoreInfo(
            title = response?.title ?: "",
            header = layoutMapper.map(response?.header),
            main = response?.main?.let { mainMapper.map(it) },
            footer = response?.footer?.let { layoutMapper.map(it) }
        )
}
