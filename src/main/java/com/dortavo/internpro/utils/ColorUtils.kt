/*
 * Holds shared lists of drawable and color resource ids as top-level mutable ArrayLists.
 */
package com.dortavo.internpro.utils

import com.dortavo.internpro.R

val coloredCircles100 = arrayListOf(
    R.drawable.circle_green100,
    R.drawable.circle_purple100,
)

val backgroundColors = arrayListOf(R.color.colorPrimary, R.color.colorOrange, R.color.colorYellow)
