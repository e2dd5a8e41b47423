/*
 * Loads a vendor-specific settings menu from a bundled JSON asset, parses it once into level-one
 * beans, and serves item lists by id or type. The first lookup triggers the parse inside
 * withContext(Dispatchers.IO).
 */
package com.pelvivel.cpm.child.ui.settings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.quatatec.plus.statistic.device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object SettingsRepo {

  /**
   * Lines are joined with no separator, so newlines are dropped; an unreadable asset prints its
   * stack trace and yields whatever was read.
   */
  private fun getJsonString(fileName: String): String {
    val stringBuilder = StringBuilder()
    try {
      val reader =
        BufferedReader(
          InputStreamReader(
            AppContextHolder.getContext().assets.open(fileName)
          )
        )
      var str: String?
      reader.use { r ->
        while (r.readLine().also { str = it } != null) {
          stringBuilder.append(str)
        }
      }
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return stringBuilder.toString()
  }

  /**
   * The subclass keeps the generic List type, so Gson builds SettingsLevelOneBean elements instead
   * of maps.
   */
  private class LevelOneTypeToken : TypeToken<List<SettingsLevelOneBean>>()

  // Picks the settings asset matching the device vendor.
  private fun parseSettingsBean(): List<SettingsLevelOneBean> {
    val fileName = "setting/" + when {
      DeviceInfo.isHonor() -> "honorSetting.json"
      DeviceInfo.isHuawei() -> "huaweiSetting.json"
      DeviceInfo.isOppo() -> "oppoSetting.json"
      DeviceInfo.isXiaomiOrMeitu() -> "xiaomiSetting.json"
      else -> "BaseSetting.json"
    }
    val json = getJsonString(fileName)
    return Gson().fromJson<List<SettingsLevelOneBean>>(json, LevelOneTypeToken().type)
  }

  private val bean by lazy {
    parseSettingsBean()
  }

  suspend fun levelOneData(): List<Any?> {
    return withContext(Dispatchers.IO) {
      // Uses the first entry whose id is "main"; no match or null items gives an empty list.
      bean.find { it.id == "main" }?.items ?: emptyList()
    }
  }

  suspend fun levelTwoData(type: String?): List<Any?> {
    return withContext(Dispatchers.IO) {
      // A null type matches an entry whose type is null.
      bean.find { it.type == type }?.items ?: emptyList()
    }
  }
}
