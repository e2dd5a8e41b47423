/*
 * Debug list of installed apps shown through a decorated adapter, each row built from icon, label
 * and package. uploadAppIcon encodes one app's icon, posts it to the server, then shows a toast
 * with the result.
 */
package com.pelvivel.cpm.child.ui.debug

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivel.cpm.child.api.AppIconParam
import com.pelvivel.cpm.child.api.getChildApi
import com.pelvivel.cpm.child.databinding.ChildAppSingleRvBinding
import com.pelvivel.cpm.child.ex.toast
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.plus.statistic.lifecycle.PackageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * 已安装应用列表，可上传应用图标
 */
class AppListActivity : BindingActivity<ChildAppSingleRvBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = createDecoratedAdapter {
            it.addItemBinder(AppHolderData::class.java, InstalledAppBinder())
            // Every icon and label is loaded on the main thread while the list is built, all
            // before the list shows.
            it.setList(PackageUtils.getInstalledApplications(this@AppListActivity, false).map {
                AppHolderData(it.loadIcon(packageManager).toBitmap(), it.loadLabel(packageManager).toString(), it.packageName)
            })
        }
    }

    /**
     * A missing package, an encoding error and a network failure all end with the same failure
     * toast.
     */
    fun uploadAppIcon(appName: String, pkg: String) {
        lifecycleScope.launch {
            val ok = try {
                // Icon loading, encoding and the request all run on IO; the toast below runs back
                // on the main scope.
                withContext(Dispatchers.IO) {
                    val out = ByteArrayOutputStream()
                    // PNG is lossless and ignores the quality argument, so 100 has no effect on
                    // the output.
                    packageManager.getApplicationIcon(pkg).toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
                    // NO_WRAP keeps the Base64 text free of line breaks inside the request field.
                    val icon = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
                    getChildApi().uploadAppIcon(AppIconParam(pkg, appName, icon)).data?.ok == true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            (if (ok) "上传成功" else "上传失败").toast()
        }
    }
}
