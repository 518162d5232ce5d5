/*
 * Builds random strings of a fixed length by drawing each character on its own from a symbol set;
 * by default that is 32 characters from ASCII letters and digits, chosen with SecureRandom.
 */
package com.pritezo.gifencoder.utils

import java.security.SecureRandom
import java.util.Locale
import java.util.Random

/**
 * Generate a random string.
 */
class RandomString constructor(
    length: Int = 32,
    private val random: Random = SecureRandom(),
    symbols: String = alphabet
) {
    init {
        require(length >= 1)
        require(symbols.length >= 2)
    }

    private val symbols: CharArray = symbols.toCharArray()
    /**
     * Each nextString call overwrites this shared buffer, and String(buf) copies it out into a new
     * string.
     */
    private val buf: CharArray = CharArray(length)

    fun nextString(): String {
        val length = buf.size
        for (idx in 0 until length)
            buf[idx] = symbols[random.nextInt(symbols.size)]
        return String(buf)
    }

    companion object {
        private const val upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        private val lower = upper.lowercase(Locale.ROOT)
        private const val digits = "0123456789"
        private val alphabet: String = upper + lower + digits
    }

}
