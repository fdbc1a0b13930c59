/*
 * Three stats sources, each pairing a lowercase key with display text.
 */
package com.dortavo.internpro.utils

enum class StatsSource(val key: String, val displayText: String) {
    INTERN("intern", "Intern Stats"),
    CONNECTOR("connector", "Connector Stats"),
    LEAD("lead", "Lead Stats")
}
