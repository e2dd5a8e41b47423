/*
 * Declares the Retrofit endpoints for device registration and device property updates; each
 * suspend call sends its parameter object as the request body and returns the parsed response
 * bean.
 */
package com.quatatec.plus.statistic.api

import com.quatatec.xpush.api.AliasAndTagBean
import com.quatatec.xpush.api.AliasAndTagParam
import com.quatatec.xpush.api.RegisterBean
import com.quatatec.xpush.api.RegisterParam
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface ApiService {
    @PUT("/api/client/devices/properties/update")
    suspend fun updateDeviceProperties(
        @Body param: AliasAndTagParam
    ): AliasAndTagBean

    /**
     * Registration goes through the guest path with POST, unlike the client-path PUT above.
     */
    @POST("/api/guest/client/devices/register")
    suspend fun registerDevice(
        @Body param: RegisterParam
    ): RegisterBean
}
