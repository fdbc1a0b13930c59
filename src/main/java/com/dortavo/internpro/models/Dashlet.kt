/*
 * Plain holder for a dashboard tile's name, count, key and optional pending and completed counts.
 */
package com.dortavo.internpro.models

data class Dashlet(
    var name: String,
    var count: Int,
    var key: String,
    var pendingCount: Int? = null,
    var completedCount: Int? = null
){}
