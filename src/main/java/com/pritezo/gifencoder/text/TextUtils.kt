/*
 * Measures text with a TextPaint to size text bitmaps. Single-line bounds are text width by font
 * height. Multi-line bounds split the text on newlines and break over-wide lines by trimming
 * trailing characters. They then take the widest line, and the line count times the font height,
 * clamped to the maxima.
 */
package com.pritezo.gifencoder.text

import android.graphics.Rect
import android.text.TextPaint
import kotlin.math.ceil

object TextUtils {

    /**
     * use only for single line text
     */
    fun calculateTextBounds(paint: TextPaint, singleLineText: String): Rect {
        val textWidth = ceil(paint.measureText(singleLineText)).toInt()
        val metrics = paint.fontMetricsInt
        // Height spans the font metrics from top to bottom, so it covers the font's tallest glyphs
        // rather than this text alone.
        val textHeight = metrics.bottom - metrics.top
        return Rect(0, 0, textWidth, textHeight)
    }

    /**
     * auto squize multyline text
     */
    fun calculateTextBounds(paint: TextPaint, text: String, maxWidth: Int, maxHeight: Int): Rect {
        val strings = textBreakdownToSqueeze(paint, text, maxWidth)
        return calculateTextBounds(paint, strings, maxWidth, maxHeight)
    }

    /**
     * check max width and height in strings
     */
    fun calculateTextBounds(paint: TextPaint, lines: List<String>, maxWidth: Int, maxHeight: Int): Rect {
        var width = 0
        var height = 0

        for (line in lines) {
            val textWidth = ceil(paint.measureText(line)).toInt()
            if (textWidth > width) {
                width = textWidth
            }
        }


        val metrics = paint.fontMetricsInt
        val textHeight = metrics.bottom - metrics.top

        // Example: three lines at a 40 px font height give 120, which is then cut to maxHeight if
        // that is smaller.
        height = textHeight * lines.size

        if (width > maxWidth) width = maxWidth
        if (height > maxHeight) height = maxHeight


        return Rect(0, 0, width, height)
    }

    /**
     * enter from user text should be multyline (\n)
     * and splitting for new lines text with match max width
     */
    fun textBreakdownToSqueeze(paint: TextPaint, text: String, maxWidth: Int): List<String> {
        val result = ArrayList<String>()
        val strings = text.split("\r?\n".toRegex())
        for (stringLine in strings) {
            var strLine = stringLine
            val lineWidth = ceil(paint.measureText(strLine)).toInt()
            if (lineWidth <= maxWidth) {
                result.add(strLine)
            } else {
                // Takes the longest prefix that fits and repeats on the remainder; "abcdef" at
                // three characters per maxWidth yields "abc", then "def".
                do {
                    val string = trimString(strLine, paint, maxWidth)
                    val lenResultStr = string.length

                    result.add(string)
                    strLine = strLine.substring(lenResultStr)

                } while (strLine.isNotEmpty()) // read while not empty string
            }
        }

        return result
    }

    /**
     * trim one string
     */
    fun trimString(str: String, paint: TextPaint, maxWidth: Int): String {
        var textWidth = ceil(paint.measureText(str)).toInt()
        var substr = str
        var counter = 0
        // Drops one trailing character per pass. If even one character is too wide, the loop stops
        // at a single character, so each piece keeps at least one character and the caller's loop
        // ends.
        while (textWidth > maxWidth) {
            counter++
            if (counter >= str.length) break

            val len = str.length - counter
            textWidth = ceil(paint.measureText(str, 0, len)).toInt()
            substr = str.substring(0, len)
        }

        return substr
    }

    /**
     * Empty means null or zero length; a whitespace-only string counts as non-empty.
     */
    fun isEmpty(str: CharSequence?): Boolean {
        return str == null || str.isEmpty()
    }

    fun isNotEmpty(str: CharSequence?): Boolean {
        return !isEmpty(str)
    }
}
