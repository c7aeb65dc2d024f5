/*
 * Adapts the help-center FaqRepository and ArticleMapper to the FaqRepository2 interface by
 * delegation alone, keeping no cache or state of its own. The loading calls are suspend functions
 * that pass their ids through unchanged. The mapping calls hand the subcategory title straight to
 * the mapper. Availability follows the remote config's contact-us help-center flag.
 */
package app.helpcenter3

import app.faq.model.FaqArticle
import app.help.navigation.FaqRepository2
import app.support.mapper.ArticleMapper
import com.fenretia.wallet.helpcenter.domain.repository.FaqRepository
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig

class FaqRepositoryImpl(
    private val faqRepository: FaqRepository,
    private val faqArticlesMapper: ArticleMapper,
    private val helpCenterRemoteConfig: HelpCenterRemoteConfig
) : FaqRepository2 {

    override suspend fun getFaqCategory(categoryId: Long) =
        faqRepository.loadCategory(categoryId)

    override fun createFaqSection(faqArticles: FaqArticle, subCategoryTitle: String) =
        faqArticlesMapper.mapArticle(faqArticles, subCategoryTitle)

    override suspend fun getFaqArticles(subcategoryId: Long) =
        faqRepository.loadArticles(subcategoryId)

    override suspend fun getFaqArticle(articleId: Long) = faqRepository.loadArticleContent(articleId)

    /**
     * The flag is queried on every call rather than stored here.
     */
    override fun isAvailable(): Boolean {
        return helpCenterRemoteConfig.isContactUsHelpCenterEnabled()
    }

    override fun createFaqSections(faqArticles: List<FaqArticle>, subcategoryName: String) =
        faqArticlesMapper.mapArticles(faqArticles, subcategoryName)

}
