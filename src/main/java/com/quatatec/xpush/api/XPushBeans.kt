package com.quatatec.xpush.api

data class RegisterParam(val app_key: String, val device_id: String)

data class RegisterBean(val id: Int?, val access_token: String?)

data class AliaAndTagParam(val aliases: List<String>, val tags: List<String>) {
    companion object {
        fun empty() = AliaAndTagParam(emptyList(), emptyList())
    }
}

data class AliaAndTagBean(val ok: Boolean?)

class XPushException(message: String) : RuntimeException(message)
