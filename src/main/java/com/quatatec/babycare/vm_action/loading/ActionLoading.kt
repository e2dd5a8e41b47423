package com.quatatec.babycare.vm_action.loading

data class ActionLoading(val isLoading: Boolean)
