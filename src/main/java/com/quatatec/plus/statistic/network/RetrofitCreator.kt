package com.quatatec.plus.statistic.network

import android.content.Context
import retrofit2.Retrofit

interface RetrofitCreator {
    fun createRetrofit(host: String, context: Context): Retrofit
}
