/*
 * Lists the travel modes, each with a key, a display label and an icon drawable; get maps a stored
 * key back to its constant.
 */
package com.dortavo.internpro.modules.visits

import com.dortavo.internpro.R

enum class EnTravelMode(val key: String, val value: String, val icon: Int) {
    BUS("BUS", "Bus", R.drawable.ic_visit_bus),
    CAR("CAR", "Car", R.drawable.ic_visit_car),
    WALK("WALK", "Walk", R.drawable.ic_visit_walk),
    BIKE("BIKE", "Bike", R.drawable.ic_visit_bike);

    companion object {
        /**
         * Only key is compared, so get("CAR") returns CAR but get("Car") returns null.
         */
        fun get(key: String): EnTravelMode? {
            for (type in values()) {
                if (type.key == key) {
                    return type
                }
            }
            return null
        }
    }
}
