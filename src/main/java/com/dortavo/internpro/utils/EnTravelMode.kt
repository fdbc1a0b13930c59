/*
 * Travel modes, each with a key, label and drawable icon. The get operator matches the key
 * exactly, so EnTravelMode["bus"] returns null.
 */
package com.dortavo.internpro.utils

import com.dortavo.internpro.R

enum class EnTravelMode(val key: String, val value: String, val icon: Int) {
    BUS("BUS", "Bus", R.drawable.ic_visit_bus),
    CAR("CAR", "Car", R.drawable.ic_visit_car),
    WALK("WALK", "Walk", R.drawable.ic_visit_walk),
    BIKE("BIKE", "Bike", R.drawable.ic_visit_bike);

    companion object {
        operator fun get(key: String): EnTravelMode? = values().find { it.key == key }
    }
}
