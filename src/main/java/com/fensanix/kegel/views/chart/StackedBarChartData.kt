/*
 * One segment of a stacked bar, holding a value, a color and a category. It is parcelled as a
 * float, then an int, then the category's name.
 */
package com.fensanix.kegel.views.chart

import android.os.Parcel
import android.os.Parcelable

data class StackedBarChartData(
    var value: Float = 0f,
    var color: Int = 0,
    val barChartDataType: BarChartDataType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        parcel.writeInt(color)
        parcel.writeString(barChartDataType.name)
    }

    companion object CREATOR : Parcelable.Creator<StackedBarChartData> {
        override fun createFromParcel(parcel: Parcel): StackedBarChartData {
            return StackedBarChartData(
                parcel.readFloat(),
                parcel.readInt(),
                BarChartDataType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<StackedBarChartData?> {
            return arrayOfNulls(size)
        }
    }
}
