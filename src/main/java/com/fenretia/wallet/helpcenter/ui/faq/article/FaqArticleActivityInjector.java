package com.fenretia.wallet.helpcenter.ui.faq.article;

/**
 * Cast target for the object generatedComponent() returns in HiltFaqArticleActivity.injectOnce.
 */
public interface FaqArticleActivityInjector {
    void injectActivity(FaqArticleActivity faqArticleActivity);
}
