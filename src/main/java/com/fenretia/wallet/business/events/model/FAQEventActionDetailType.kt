/*
 * Lists the FAQ elements an action can target; Jackson writes each one as its display string, so
 * SUB_CATEGORY becomes "Sub category", matching value.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class FAQEventActionDetailType(val value: String) {
    @JsonProperty("Category")
    CATEGORY("Category"),

    @JsonProperty("Sub category")
    SUB_CATEGORY("Sub category"),

    @JsonProperty("Contact us")
    CONTACT_US("Contact us"),

    @JsonProperty("Article content")
    ARTICLE_CONTENT("Article content"),

    @JsonProperty("Articles list")
    ARTICLES_LIST("Articles list")
}
