package com.quatatec.plus.statistic.api

import com.quatatec.plus.statistic.l8.a
import com.quatatec.plus.statistic.l8.o
import com.quatatec.plus.statistic.l8.p
import com.quatatec.xpush.api.AliaAndTagBean
import com.quatatec.xpush.api.AliaAndTagParam
import com.quatatec.xpush.api.RegisterBean
import com.quatatec.xpush.api.RegisterParam

/**
 * Both calls are suspend functions, so they must run inside a coroutine or another suspend
 * function.
 */
interface ApiService {
    @p("/api/client/devices/properties/update")
    suspend fun updateDeviceProperties(
        @a param: AliaAndTagParam
    ): AliaAndTagBean

    @o("/api/guest/client/devices/register")
    suspend fun registerDevice(
        @a param: RegisterParam
    ): RegisterBean
}
