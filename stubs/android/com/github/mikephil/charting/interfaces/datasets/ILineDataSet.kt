// Stand-in for MPAndroidChart's ILineDataSet; called members only.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry

interface ILineDataSet {
    val entries: List<Entry>
    val label: String?
}
