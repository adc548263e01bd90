/*
 * Holds an hours count and a list of stacked bars, and flattens both into a Parcel so they can be
 * passed as Parcelable. writeToParcel writes hours, then the bar count, then each bar in turn.
 * CREATOR reads them back in that same order, so the two sides must stay in step.
 */
package com.fensanix.kegel.views.chart

import android.os.Parcel
import android.os.Parcelable

data class BarChartData(
    val hours: Int = 0,
    val stackedBarChartDataList: List<StackedBarChartData> = listOf(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hours)
        // The count tells createFromParcel how many bars to read back; an empty list writes 0 and
        // is read back as an empty list.
        parcel.writeInt(stackedBarChartDataList.size)

        stackedBarChartDataList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BarChartData> {
        override fun createFromParcel(parcel: Parcel): BarChartData {
            val hours = parcel.readInt()

            val size = parcel.readInt()
            val stackedBarChartDataList: List<StackedBarChartData> =
                mutableListOf<StackedBarChartData>().apply {
                    repeat(size) {
                        // Each bar reads its own fields from the same parcel position, so list
                        // order survives the round trip.
                        this.add(StackedBarChartData.createFromParcel(parcel))
                    }
                }

            return BarChartData(hours, stackedBarChartDataList)
        }

        override fun newArray(size: Int): Array<BarChartData?> {
            return arrayOfNulls(size)
        }
    }
}
