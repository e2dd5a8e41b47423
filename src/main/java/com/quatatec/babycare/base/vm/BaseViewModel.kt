package com.quatatec.babycare.base.vm

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
