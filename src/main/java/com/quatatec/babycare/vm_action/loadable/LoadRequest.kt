package com.quatatec.babycare.vm_action.loadable

import java.io.Serializable

/**
 * Describe 指示数据加载请求
 */
interface LoadRequest : Serializable
