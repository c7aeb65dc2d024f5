package com.fenretia.wallet.helpcenter.ui.faq;

/**
 * FaqSubcategoriesBaseFragment casts the object from generatedComponent to this type before injecting.
 */
public interface FaqSubcategoriesInjector {
  void injectFaqSubcategoriesFragment(FaqSubcategoriesFragment faqSubcategoriesFragment);
}
