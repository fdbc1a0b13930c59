// Stand-in for MPAndroidChart's axis and description components (AxisBase, XAxis, YAxis, Description); called members only.
package com.github.mikephil.charting.components

open class AxisBase {
    var granularity = 1f
    var isEnabled = true
    var isDrawGridLinesEnabled = true
        private set

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase()

class Description {
    var text = ""
}
