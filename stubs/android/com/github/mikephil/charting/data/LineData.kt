// Stand-in for MPAndroidChart's chart data (Entry, LineDataSet, LineData; 2.x forms: Entry(value, xIndex), LineData(xVals, set)); called members only.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class Entry(val value: Float, val xIndex: Int)

class LineDataSet(override val entries: List<Entry>, override val label: String?) : ILineDataSet {
    var lineWidth = 2.5f
    var color = Color.BLACK
    var fillAlpha = 85
    var highLightColor = Color.BLACK
    var valueTextSize = 9f
    var valueTextColor = Color.BLACK
    var circleColor = Color.BLACK
        private set
    /**
     * The library's LineDataSet starts with a circle radius of 8f.
     */
    var circleRadius = 4f
        private set
    var valueTypeface: Typeface? = null
        private set
    var isDrawCircleHoleEnabled = true
        private set
    var isHighlightIndicatorsEnabled = true
        private set
    var isDrawCubicEnabled = false
        private set
    var isDrawValuesEnabled = true
        private set
    var isDrawCirclesEnabled = true
        private set

    fun setCircleColor(color: Int) { circleColor = color }
    fun setCircleRadius(radius: Float) { circleRadius = radius }
    fun setValueTypeface(typeface: Typeface?) { valueTypeface = typeface }
    fun setDrawCircleHole(enabled: Boolean) { isDrawCircleHoleEnabled = enabled }
    fun setDrawHighlightIndicators(enabled: Boolean) { isHighlightIndicatorsEnabled = enabled }
    fun setDrawCubic(enabled: Boolean) { isDrawCubicEnabled = enabled }
    fun setDrawValues(enabled: Boolean) { isDrawValuesEnabled = enabled }
    fun setDrawCircles(enabled: Boolean) { isDrawCirclesEnabled = enabled }
}

/**
 * The x labels share their indices with the entries' xIndex.
 */
class LineData(val xVals: List<String>, dataSet: ILineDataSet) {
    val dataSets: MutableList<ILineDataSet> = mutableListOf(dataSet)

    /**
     * The library's clearValues also recomputes the data's value ranges; this one only empties the
     * list.
     */
    fun clearValues() = dataSets.clear()
}
