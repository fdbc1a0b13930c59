/*
 * Lists the visit types, each with a key, a label and an sfObject name, which is null for ALL; get
 * looks up a constant by its key.
 */
package com.dortavo.internpro.modules.visits

enum class EnVisitType(val key: String, val value: String, val sfObject: String?) {
    CONNECTOR("CONNECTOR", "Connector", "Connector__c"),
    LEAD("LEAD", "Lead", "Lead"),
    ALL("ALL", "All", null);

    companion object {
        fun get(key: String): EnVisitType? {
            for (type in values()) {
                if (type.key == key) {
                    return type
                }
            }
            return null
        }

        /**
         * Builds a new list of labels on each call, in the order All, Connector, Lead.
         */
        fun getAllVisitType(): ArrayList<String> {
            val list = ArrayList<String>()
            list.add(ALL.value)
            list.add(CONNECTOR.value)
            list.add(LEAD.value)
            return list
        }
    }
}
