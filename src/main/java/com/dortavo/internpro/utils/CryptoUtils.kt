/*
 * Hashes a string with SHA-256 or MD5 through MessageDigest, using the input's UTF-8 bytes. Each
 * digest byte becomes two HEX_CHARS digits, and lowerCased() is applied last.
 */
package com.dortavo.internpro.utils

import java.security.MessageDigest

object CryptoUtils{
    val HEX_CHARS = "0123456789ABCDEF".toCharArray()

    fun sha256(input: String) = hashString("SHA-256", input)

    fun md5(input: String) = hashString("MD5", input)

    private fun hashString(type: String, input: String): String {
        val bytes = MessageDigest.getInstance(type).digest(input.toByteArray())
        return printHexBinary(bytes).lowerCased()
    }

    private fun printHexBinary(data: ByteArray): String {
        val r = StringBuilder(data.size * 2)
        data.forEach { b ->
            val i = b.toInt()
            // The mask keeps the index in 0..15 even for negative bytes. For 0xAB (-85), shr 4
            // gives -6 and the mask leaves 10, which is 'A'; the next line gives 11, which is 'B'.
            r.append(HEX_CHARS[i shr 4 and 0xF])
            r.append(HEX_CHARS[i and 0xF])
        }
        return r.toString()
    }
}
