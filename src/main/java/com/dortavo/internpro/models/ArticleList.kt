/*
 * A mutable list of Article marked Parcelable so it can be passed as one object; its overrides
 * only forward to ArrayList.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Only the list type is parcelled; its elements are not written.
@Parcelize
class ArticleList : ArrayList<Article>(), Parcelable {

    /**
     * Matching uses Article's data-class equals, so two articles with the same nine field values
     * count as equal.
     */
    override fun contains(element: Article): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun remove(element: Article): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until size.
     */
    override fun removeAt(index: Int): Article {
        return super.removeAt(index)
    }

    override fun indexOf(element: Article): Int {
        return super.indexOf(element)
    }

    /**
     * Returns -1 when absent.
     */
    override fun lastIndexOf(element: Article): Int {
        return super.lastIndexOf(element)
    }

}
