// A stand-in for Huawei Scan Kit's HmsScanBase: the scan type constants.
package com.huawei.hms.ml.scan

open class HmsScanBase {
    companion object {
        const val QRCODE_SCAN_TYPE = 1
    }
}
