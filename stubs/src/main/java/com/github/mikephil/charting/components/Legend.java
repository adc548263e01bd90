// Stand-in for MPAndroidChart's Legend (not served): the app only switches it off, so the stand-in draws none.
package com.github.mikephil.charting.components;

/**
 * Empty here, unlike MPAndroidChart's Legend.
 */
public class Legend extends ComponentBase {
}
