package com.quatatec.xpush.api

data class RegisterParam(val app_key: String, val device_id: String)

data class RegisterBean(val id: Int?, val access_token: String?)

data class AliasAndTagParam(val aliases: List<String>, val tags: List<String>) {
    companion object {
        fun empty() = AliasAndTagParam(emptyList(), emptyList())
    }
}

data class AliasAndTagBean(val ok: Boolean?)

class XPushException(message: String) : RuntimeException(message)
