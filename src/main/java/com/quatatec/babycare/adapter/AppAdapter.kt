package com.quatatec.babycare.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.quatatec.plus.statistic.page.PageInterface

/**
 * 页面通用的多类型 adapter，记住创建它的页面
 */
class AppAdapter(val pageInterface: PageInterface) : BaseBinderAdapter()
