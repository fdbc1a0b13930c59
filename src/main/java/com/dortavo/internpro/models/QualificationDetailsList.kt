/*
 * A mutable list of QualificationDetail entries that can be passed between components as a
 * Parcelable.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QualificationDetailsList : ArrayList<QualificationDetail>(), Parcelable {


    /**
     * Both overrides only delegate to ArrayList and keep its behavior.
     */
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): QualificationDetail {
        return super.removeAt(index)
    }
}
