// A stand-in for Huawei Scan Kit's HmsScan: one decoded code, passed back as a Parcelable extra.
package com.huawei.hms.ml.scan

import android.os.Parcel
import android.os.Parcelable

class HmsScan(val scanType: Int, val originalValue: String?) : HmsScanBase(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(scanType)
        dest.writeString(originalValue)
    }

    companion object CREATOR : Parcelable.Creator<HmsScan> {
        override fun createFromParcel(source: Parcel) = HmsScan(source.readInt(), source.readString())
        override fun newArray(size: Int) = arrayOfNulls<HmsScan>(size)
    }
}
