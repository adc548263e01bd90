/*
 * Category tags for stacked bars; they are written into parcels by name.
 */
package com.fensanix.kegel.views.chart

enum class BarChartDataType {
    WORK,
    HOUSEWORK,
    KIDS;
}
