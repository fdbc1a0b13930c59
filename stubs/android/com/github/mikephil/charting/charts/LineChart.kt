// Stand-in for MPAndroidChart's LineChart (the library is not served); keeps what it is given, draws nothing; called members only.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var data: LineData? = null
    var description: Description? = Description()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var isScaleEnabled = true
        private set
    var extraRightOffset = 0f
        private set

    fun setScaleEnabled(enabled: Boolean) {
        isScaleEnabled = enabled
    }

    fun setExtraRightOffset(offset: Float) {
        extraRightOffset = offset
    }

    /**
     * This stub only redraws; the library's notifyDataSetChanged recomputes axis ranges and
     * offsets from the data.
     */
    fun notifyDataSetChanged() = invalidate()

    fun clear() {
        data = null
        invalidate()
    }
}
