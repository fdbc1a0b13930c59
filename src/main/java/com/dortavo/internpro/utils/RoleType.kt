/*
 * Role constants whose value strings match their names; PrefManager.userRole is compared against
 * them.
 */
package com.dortavo.internpro.utils

enum class RoleType(val value: String) {
    INTERN("INTERN"),
    RGM("RGM"),
    HO_USER("HO_USER"),
    CHANGE_PASSWORD("CHANGE_PASSWORD"),
    FORGOT_PASSWORD("FORGOT_PASSWORD")
}
