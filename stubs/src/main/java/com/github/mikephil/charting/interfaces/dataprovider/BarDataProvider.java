// Stand-in for MPAndroidChart's BarDataProvider (not served): what a bar renderer asks its chart for.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarDataProvider {

    BarData getBarData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
