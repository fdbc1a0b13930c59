/*
 * Education levels, each with a raw key and a label. get looks a level up by key and
 * getValueFromDisplay looks it up by label; both need an exact match and otherwise return null.
 */
package com.dortavo.internpro.utils

enum class DegreeType(val value: String, val displayText: String) {
    CLASS10("class10", "10th Class"),
    CLASS12("class12", "12th Class"),
    GRADUATION("graduation", "Graduation"),
    POST_GRADUATION("postGraduation", "Post Graduation");

    companion object {
        fun get(value: String): DegreeType? {
            for (item in values()) if (item.value == value) return item
            return null
        }

        fun getValueFromDisplay(displayText: String): DegreeType? {
            for (item in values()) if (item.displayText == displayText) return item
            return null
        }
    }
}
