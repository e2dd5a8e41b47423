// A stand-in for Huawei Scan Kit's HmsScanAnalyzerOptions: the scan types (mode) and photo mode.
package com.huawei.hms.ml.scan

class HmsScanAnalyzerOptions private constructor(val mode: Int, val photoMode: Boolean) {
    class Creator {
        private var mode = HmsScanBase.QRCODE_SCAN_TYPE
        private var photoMode = false
        fun setHmsScanTypes(type: Int) = apply { mode = type }
        fun setPhotoMode(photo: Boolean) = apply { photoMode = photo }
        fun create() = HmsScanAnalyzerOptions(mode, photoMode)
    }
}
