package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class FAQEventActionDetailType(val value: String) {
    @PropertyKey("Category")
    CATEGORY("Category"),

    @PropertyKey("Sub category")
    SUB_CATEGORY("Sub category"),

    @PropertyKey("Contact us")
    CONTACT_US("Contact us"),

    @PropertyKey("Article content")
    ARTICLE_CONTENT("Article content"),

    @PropertyKey("Articles list")
    ARTICLES_LIST("Articles list")
}
