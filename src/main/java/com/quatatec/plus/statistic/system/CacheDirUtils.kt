/*
 * Builds cache directory paths and deletes single files. The HTTP and image directories go through
 * getDiskCacheDir and are created by getOrCreateDir on first request. getDiskCacheDir uses
 * external cache when external storage is mounted or not removable. The download directory always
 * lives in internal cache. Deletion accepts a path string, turns blank input into null and removes
 * only regular files.
 */
package com.quatatec.plus.statistic.system

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * 缓存目录工具类，提供常用缓存目录的路径获取和管理功能
 */
object CacheDirUtils {

    /**
     * 获取HTTP请求缓存目录
     */
    @JvmStatic
    fun getHttpCacheDir(context: Context): File {
        return getOrCreateDir(context, "HttpCache")
    }

    /**
     * 获取图片缓存目录
     */
    @JvmStatic
    fun getImageCacheDir(context: Context): File {
        return getOrCreateDir(context, "image")
    }

    /**
     * 获取APP下载缓存目录
     */
    @JvmStatic
    fun getDownloadDir(context: Context): File {
        // Unlike the HTTP and image directories, this ignores external storage and always uses
        // context.getCacheDir().
        val downloadPath = context.getCacheDir().getPath() + File.separator + "download"
        val downloadDir = File(downloadPath)
        if (!downloadDir.exists()) {
            downloadDir.mkdirs() // 创建目录
        }
        return downloadDir
    }

    /**
     * 删除文件
     *
     * @param file 要删除的文件
     * @return 删除是否成功
     */
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        if (file == null) return false

        // 明确检查文件是否存在，如果不存在直接返回true
        if (!file.exists()) return true

        // 只删除文件，不删除目录
        return if (file.isFile) {
            file.delete()
        } else {
            // A directory at the path is left in place and reported as failure.
            false // 指定路径不是文件，直接返回失败
        }
    }

    /**
     * 根据路径删除文件
     *
     * @param filePath 文件路径字符串
     * @return 删除是否成功
     */
    @JvmStatic
    fun deleteFileByPath(filePath: String?): Boolean {
        return deleteFile(toFile(filePath))
    }

    /**
     * 将路径转换为File对象
     *
     * @param path 文件路径字符串
     * @return File对象，如果路径为空则返回null
     */
    @JvmStatic
    fun toFile(path: String?): File? {
        // Whitespace-only input such as "  " yields null, which deleteFile then reports as false.
        if (isBlank(path)) return null
        return File(path)
    }

    /**
     * 获取或创建指定目录
     *
     * @param context 上下文
     * @param dirName 目录名
     * @return 目录文件对象
     */
    private fun getOrCreateDir(context: Context, dirName: String): File {
        val dir = getDiskCacheDir(context, dirName)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * 获取磁盘缓存目录
     *
     * @param context 上下文
     * @param uniqueName 目录名
     * @return 磁盘缓存目录文件对象
     */
    fun getDiskCacheDir(context: Context, uniqueName: String): File {
        // 首先检查外部存储是否可用
        var cachePath: String
        // Only a removable, unmounted card falls back to internal cache; built-in or mounted
        // storage selects the external cache directory.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            || !Environment.isExternalStorageRemovable()
        ) {
            val externalCacheDir = context.getExternalCacheDir()!!
            cachePath = externalCacheDir.getPath()
        } else {
            cachePath = context.getCacheDir().getPath()
        }

        // Example: cache path /x/cache with uniqueName "image" gives /x/cache/image. Nothing is
        // created here.
        return File(cachePath + File.separator + uniqueName)
    }

    /**
     * 检查字符串是否为空或空白字符
     *
     * @param str 要检查的字符串
     * @return true表示字符串为空或空白，false表示包含有效字符
     */
    private fun isBlank(str: String?): Boolean {
        if (str == null) return true

        val len = str.length
        for (i in 0..<len) {
            if (!Character.isWhitespace(str.get(i))) {
                return false
            }
        }
        return true
    }
}
