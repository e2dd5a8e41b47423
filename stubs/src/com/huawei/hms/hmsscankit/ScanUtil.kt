// A stand-in for Huawei Scan Kit's ScanUtil: decoding a picture and building a QR bitmap are handed to zxing.
package com.huawei.hms.hmsscankit

import android.content.Context
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase

object ScanUtil {
    const val RESULT = "SCAN_RESULT"

    /** Returns the QR codes found in the bitmap; empty when none is readable. */
    @JvmStatic
    fun decodeWithBitmap(context: Context?, bitmap: Bitmap?, options: HmsScanAnalyzerOptions?): Array<HmsScan> {
        // The context and options are ignored here, and only QR codes are read. Scan Kit instead
        // decodes whichever code formats the options ask for.
        bitmap ?: return emptyArray()
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            val result = QRCodeReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true))
            arrayOf(HmsScan(HmsScanBase.QRCODE_SCAN_TYPE, result.text))
        } catch (e: ReaderException) {
            emptyArray()
        }
    }

    @JvmStatic
    @Throws(WriterException::class)
    fun buildBitmap(content: String, type: Int, width: Int, height: Int, option: HmsBuildBitmapOption): Bitmap {
        // This stub throws for any type other than a QR code. Scan Kit's buildBitmap can also
        // build other formats, such as one-dimensional barcodes.
        if (type != HmsScanBase.QRCODE_SCAN_TYPE || content.isEmpty()) throw WriterException("unsupported: type $type, content '$content'")
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to option.margin))
        } catch (e: com.google.zxing.WriterException) {
            throw WriterException(e.message, e)
        }
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) option.color else option.backgroundColor }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
