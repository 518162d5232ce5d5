package com.pritezo.gifencoder.utils.xmp

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Writes XMP into a GIF as the application extension "XMP DataXMP" (XMP specification, part 3).
 */
object GIFMeta {

    /**
     * Copies the GIF from input to output with the XMP block placed right after the logical screen
     * descriptor and its global colour table.
     */
    fun insertXMPApplicationBlock(input: InputStream, output: OutputStream, xmp: String) {
        val data = DataInputStream(input)
        val head = ByteArray(13)
        data.readFully(head)
        // Only the first four bytes are checked, so both GIF versions pass.
        if (String(head, 0, 4, Charsets.US_ASCII) != "GIF8") throw IOException("Not a GIF stream")
        val flags = head[10].toInt()
        // For example, flags & 7 = 7 gives 2 shl 7 = 256 colours, so 768 bytes.
        val colorTable = ByteArray(if (flags and 0x80 != 0) 3 * (2 shl (flags and 7)) else 0)
        data.readFully(colorTable)
        output.write(head)
        output.write(colorTable)

        // The bytes are the extension introducer, the application-extension label, and the length
        // 11 of the identifier that follows.
        output.write(byteArrayOf(0x21, 0xFF.toByte(), 11))
        output.write("XMP DataXMP".toByteArray(Charsets.US_ASCII))
        // The packet goes in as raw UTF-8 without sub-block length bytes.
        output.write(xmp.toByteArray(Charsets.UTF_8))
        // The "magic trailer" lets GIF readers skip the packet as if it were sub-blocks.
        output.write(1)
        // Together with the bytes around it, this writes 258 bytes: 1, then 255 down to 0, then
        // the 0 terminator.
        for (b in 0xFF downTo 0) output.write(b)
        output.write(0)

        // DataInputStream does no buffering, so input resumes right after the colour table.
        input.copyTo(output)
    }
}
