/*
 * Reads and writes guard settings in one private SharedPreferences file. Lists and beans are
 * stored as Gson JSON strings, and the parent-online flag as a plain boolean. Each getter falls
 * back to a default when its key is missing or cannot be read.
 */
package com.pelvivel.cpm.child.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.pelvivel.cpm.child.api.ChildConfigBean
import com.pelvivel.cpm.child.api.CommonConfigBean
import com.quatatec.plus.statistic.buildconfig.AppContextHolder

// 守护配置的SharedPreferences
const val SP_NAME_GUARD = "guard"
const val KEY_ANTI_PACKAGE = "key_anti_package"
const val KEY_CHILD_CONFIG = "key_child_config"
const val KEY_COMMON_CONFIG = "key_common_config"
const val KEY_PARENT_ONLINE = "key_parent_online"

/**
 * Android returns the same SharedPreferences instance for the same name within a process, so
 * repeated calls share one cache.
 */
fun spGuard(): SharedPreferences = AppContextHolder.getContext().getSharedPreferences(SP_NAME_GUARD, Context.MODE_PRIVATE)

/**
 * A missing key and JSON that Gson cannot parse both give null, and the caller supplies the
 * default.
 */
private fun <T> SharedPreferences.readJson(key: String, type: Class<T>): T? =
    getString(key, null)?.let { runCatching { Gson().fromJson(it, type) }.getOrNull() }

/**
 * androidx edit applies by default, so the value is in memory at once and reaches disk
 * asynchronously.
 */
private fun SharedPreferences.writeJson(key: String, value: Any) = edit { putString(key, Gson().toJson(value)) }

// 受限应用列表
fun SharedPreferences.getAntiPackage(): List<String> = readJson(KEY_ANTI_PACKAGE, Array<String>::class.java)?.toList().orEmpty()

/**
 * Stored as a JSON array, which getAntiPackage reads back as Array<String>.
 */
fun SharedPreferences.setAntiPackage(list: List<String>) = writeJson(KEY_ANTI_PACKAGE, list)

// 孩子配置
fun SharedPreferences.getChildConfig() = readJson(KEY_CHILD_CONFIG, ChildConfigBean::class.java) ?: ChildConfigBean.empty()

fun SharedPreferences.setChildConfig(bean: ChildConfigBean) = writeJson(KEY_CHILD_CONFIG, bean)

// 公共配置缓存
fun SharedPreferences.readCachedConfig() = readJson(KEY_COMMON_CONFIG, CommonConfigBean::class.java) ?: CommonConfigBean.defaultConfig()

fun SharedPreferences.writeCachedConfig(bean: CommonConfigBean) = writeJson(KEY_COMMON_CONFIG, bean)

// 家长是否在线
fun SharedPreferences.readParentOnline() = getBoolean(KEY_PARENT_ONLINE, false)

/**
 * Stored as a boolean, not JSON, so readParentOnline reads it directly and defaults to false.
 */
fun SharedPreferences.writeParentOnline(online: Boolean) = edit { putBoolean(KEY_PARENT_ONLINE, online) }
