package app.help.navigation

import app.faq.model.FaqArticle
import app.faq.model.FaqArticleUiModel
import app.faq.model.FaqCategory

/**
 * Repository interface for managing Faq data
 */
interface FaqRepository2 {
    /**
     * Checks whether the FAQ feature is available.
     *
     * @return True if the feature is available
     */
    fun isAvailable(): Boolean

    /**
    * Retrieves faq category by its ID
    *
    * @param categoryId The category ID
    * @return The corresponding FAQ category or null
    */
    suspend fun getFaqCategory(categoryId: Long): FaqCategory?

    /**
     * Retrieves a list of FAQ articles associated with the given subcategory ID
     *
     * @param subcategoryId The subcategory ID
     * @return List of FAQ articles
     */
    suspend fun getFaqArticles(subcategoryId: Long): List<FaqArticle>?

    /**
     * Retrieves a FAQ article by its ID
     *
     * @param articleId The article ID
     * @return The corresponding FAQ article or null if not available
    */
    suspend fun getFaqArticle(articleId: Long): FaqArticle?

    /**
     * Creates a list of FAQ sections for a given subcategory
     *
     * @param faqArticles List of FAQ articles
     * @param subcategoryName The subcategory name
     * @return List of FAQ sections
     */
    fun createFaqSections(
        faqArticles: List<FaqArticle>,
        subcategoryName: String,
    ): List<FaqArticleUiModel>

    /**
     * Creates a FAQ section UI model for a given subcategory
     *
     * @param faqArticles The FAQ article
     * @param subCategoryTitle The subcategory title
     * @return The FAQ section
     */
    fun createFaqSection(faqArticles: FaqArticle, subCategoryTitle: String): FaqArticleUiModel
}
