package com.pelleza.link.configuration

/** Stand-in for the bank-linking SDK's configuration: the link token the server handed out. */
class LinkTokenConfiguration private constructor(val token: String) {
    class Builder {
        private var token: String? = null
        fun token(token: String) = apply { this.token = token }
        fun build() = LinkTokenConfiguration(requireNotNull(token) { "A link token is required" })
    }
}
