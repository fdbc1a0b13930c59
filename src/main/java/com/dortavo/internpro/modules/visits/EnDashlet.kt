/*
 * Lists the visit dashlet kinds, each with a lookup value, a display label, and color and drawable
 * resource IDs for its card; get turns a stored value string back into its constant.
 */
package com.dortavo.internpro.modules.visits

import com.dortavo.internpro.R

enum class EnDashlet(
    val value: String, val displayName: String, val backgroundColor: Int, val iconColor: Int,
    val icon: Int
) {
    ALL("ALL", "All", R.color.color4, R.color.white, R.drawable.ic_visits),
    CONNECTOR("CONNECTOR", "Connector", R.color.connector_visit_card, R.color.color4, R.drawable.ic_connector_home),
    INTERN("INTERN", "Intern", R.color.collection_visit_card, R.color.color3, R.drawable.ic_collection_colored),
    LEAD("LEAD", "Lead", R.color.lead_visit_card, R.color.colorDeepOrange200, R.drawable.ic_leads),
    OPPORTUNITY("OPPORTUNITY", "Opportunity", R.color.colorOrangeLight, R.color.colorOrange, R.drawable.ic_opportunity_colored),
    USER("USER", "User", R.color.connector_visit_card, R.color.color4, R.drawable.ic_users),
    MY_VIEW("MY_VIEW", "My View", R.color.colorOrangeLight, R.color.colorOrange, R.drawable.ic_visit_my_view);

    companion object {
        /**
         * Scans values() and compares only the value field, case-sensitively, so get("MY_VIEW")
         * returns MY_VIEW while get("My View") returns null because displayName is never matched.
         */
        fun get(value: String): EnDashlet? {
            for (dashlet in values()) {
                if (dashlet.value == value) {
                    return dashlet
                }
            }
            return null
        }
    }


}
