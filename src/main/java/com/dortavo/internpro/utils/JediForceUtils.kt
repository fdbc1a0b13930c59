package com.dortavo.internpro.utils

object JediForceUtils {
    // Identity stand-in: the hidden string is not decoded, its input is returned unchanged.
    fun khulJaSimSim(s: String): String = s
}
