/*
 * Logs each HTTP exchange passing through an OkHttp chain: intercept times chain.proceed and, only
 * when LogUtils.isReleaseLogEnabled() is true, writes the method, URL and headers, then either the
 * decoded query parameters or the request body, plus the elapsed time and the response body, as
 * one debug entry. Both readRequestBody and the response log pass text through formatJson, which
 * re-indents bracketed text with tabs.
 */
package com.quatatec.plus.statistic.logging

import android.net.Uri
import com.quatatec.plus.statistic.logging2.LogUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale

class LogInterceptor : Interceptor {
    companion object {

        private fun extractCharsetName(charset: Charset): String {
            // Takes the text between the first '[' and the last character
            val charsetStr = charset.toString()
            val charsetLeftIndex = charsetStr.indexOf("[")
            if (charsetLeftIndex != -1) {
                return charsetStr.substring(charsetLeftIndex + 1, charsetStr.length - 1)
            }
            return charsetStr
        }


        private fun indent(n: Int): String {
            val buffer = StringBuffer()
            for (i in 0 until n) {
                buffer.append("\t")
            }
            return buffer.toString()
        }

        /**
         * 使json字符串格式化
         */
        fun formatJson(jsonStr: String): String {
            var level = 0
            val jsonForMatStr = StringBuffer()
            // Characters are handled one by one with no tracking of quotes, so a bracket or comma
            // inside a string value also breaks the line, and existing whitespace is kept.
            // Example: {"a":1} becomes {, newline, tab, "a":1, newline, }.
            for (i in 0 until jsonStr.length) {
                val c = jsonStr[i]
                // The indent is added before the first character of each new line; level only
                // rises after text is appended, so the last-character lookup never sees an empty
                // buffer.
                if (level > 0 && '\n' == jsonForMatStr[jsonForMatStr.length - 1]) {
                    jsonForMatStr.append(indent(level))
                }
                when (c) {
                    '{', '[' -> {
                        jsonForMatStr.append(c.toString() + "\n")
                        level++
                    }
                    ',' -> jsonForMatStr.append(c.toString() + "\n")
                    '}', ']' -> {
                        jsonForMatStr.append("\n")
                        level--
                        jsonForMatStr.append(indent(level))
                        jsonForMatStr.append(c)
                    }
                    else -> jsonForMatStr.append(c)
                }
            }

            return jsonForMatStr.toString()
        }


        /**
         * Returns the body of a rebuilt copy of the request as formatted text, or an empty string
         * if there is no body; text that PercentUtils reports as percent-encoded is URL-decoded
         * first. Any failure is printed, logged and returned as an {"error": message} string
         * instead of being thrown.
         */
        fun readRequestBody(request: Request): String {
            try {
                val body = request.newBuilder().build().body ?: return ""
                val buffer = Buffer()
                body.writeTo(buffer)
                var charset = Charset.forName("UTF-8")
                val contentType = body.contentType()
                if (contentType != null) {
                    charset = contentType.charset(charset)
                }
                val content = buffer.readString(charset)
                val percentEncoded = PercentUtils.isPercentEncoded(content)
                val decode = if (percentEncoded) {
                    URLDecoder.decode(content, extractCharsetName(charset))
                } else {
                    content
                }

                return formatJson(decode)
            } catch (t: Throwable) {
                t.printStackTrace()
                LogUtils.logHttpError("解析请求服务器的请求参数 -->  " + t)
                return "{\"error\": \"" + t.message + "\"}"
            }

        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The measured time covers chain.proceed only, not the logging done below.
        val t1 = System.nanoTime() //请求发起的时间
        val request = chain.request()
        val response = chain.proceed(chain.request())
        val t2 = System.nanoTime() //收到响应的时间

        var responseBody = ""
        val stringBuilder = StringBuffer()

        var builder = StringBuilder()
        val releaseLogEnabled = LogUtils.isReleaseLogEnabled()
        if (releaseLogEnabled) {
            //请求信息
            stringBuilder.append("method --> ").append(request.method).append("\n")
            val url = request.url.toString()
            // This splits on every '?' and drops trailing empty pieces. "h/p?a=1&b=x%20y" gives
            // two parts, so each pair is Uri-decoded onto its own line (b=x y) and the body is
            // skipped. "h/p?" or a URL without a query gives one part and falls to the body
            // branch.
            val urls = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            stringBuilder.append("url --> ").append(urls[0]).append("\n\n")
            stringBuilder.append("headers --> ").append(request.headers.toString()).append("\n")
            if (urls.size == 2) {
                for (kv in urls[1].split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                    stringBuilder.append(Uri.decode(kv)).append("\n")
                }
            } else {

                stringBuilder.append("contentType --> " + request.body?.contentType()?.type + " \n\n")


                // Image, video, audio and multipart bodies are logged by type name only;
                // application, any other type, and a missing body or content type go through
                // readRequestBody.
                when (request.body?.contentType()?.type) {
                    "application",
                    -> {
                        stringBuilder.append("body --> ").append(readRequestBody(request)).append(
                            "\n\n"
                        )

                    }

                    "image",
                    "video",
                    "audio",
                    "multipart",
                    -> {
                        stringBuilder.append("body --> ").append(request.body?.contentType()?.type)
                            .append(
                                "\n\n"
                            )

                    }

                    else -> {
                        stringBuilder.append("body --> ").append(readRequestBody(request)).append(
                            "\n\n"
                        )
                    }
                }

            }

        }


        try {
            //响应信息

            // Only the log reads the body, from a copy; the caller gets the original body, and a
            // failed read reaches the caller as the error it is.
            if (releaseLogEnabled) responseBody = response.peekBody(Long.MAX_VALUE).string()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.logHttpError("intercept: " + e)
            throw e
        }


        if (releaseLogEnabled) {
            // Example: 12,345,678 ns between t1 and t2 prints as "cost --> 12.3ms", with the
            // default locale's decimal separator; the response body is formatted whatever its
            // content type.
            builder.append(
                String.format(
                    Locale.getDefault(),
                    "%s cost --> %.1fms%n%s",
                    stringBuilder.toString(),
                    (t2.minus(t1)) / 1e6,
                    formatJson(responseBody)
                )
            )

            LogUtils.logHttpDebug(builder.toString())
        }


        return response
    }
}
