/*
 * Visit statuses with an optional color resource, which ALL lacks. EnVisitStatus[key] returns null
 * for unknown keys.
 */
package com.dortavo.internpro.utils

import com.dortavo.internpro.R

enum class EnVisitStatus(val key: String, val color: Int?) {
    ALL("ALL", null),
    PENDING("PENDING", R.color.visit_status_pending),
    COMPLETED("COMPLETED", R.color.visit_status_completed);

    companion object {
        operator fun get(key: String): EnVisitStatus? = values().find { it.key == key }
    }
}
