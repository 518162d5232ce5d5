/*
 * Runs TextOverlayTemplate end to end through mobile-ffmpeg on files in the cache directory. A
 * Workplace names the input, output and temp folder; the template is given a text image, init with
 * a workplace, and makeGif returns a MakeResult. release then deletes the text image file the run
 * left in temp. The first test makes a real GIF with ffmpeg; the second feeds a non-video file and
 * then a missing temp folder.
 */
package com.pritezo.gifencoder.template.text_overlay

import android.app.Application
import com.arthenica.mobileffmpeg.FFmpeg
import com.pritezo.gifencoder.exception.TemplateException
import com.pritezo.gifencoder.model.MakeResult
import com.pritezo.gifencoder.model.Workplace
import com.pritezo.gifencoder.text.SingleLineTextImage
import com.pritezo.gifencoder.text.TextImage
import com.pritezo.gifencoder.utils.MakeResultFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextOverlayTemplateTest {
    private val context = RuntimeEnvironment.getApplication()
    private val temp = File(context.cacheDir, "gif").apply { mkdirs() }

    /**
     * The output always goes to temp/out.gif; only the temp folder varies.
     */
    private fun workplace(input: File, tempDir: File = temp) = Workplace(context, tempDir).apply {
        inputFile = input
        outputFile = File(temp, "out.gif")
    }

    /**
     * Text images are found by their text_image_ name prefix in temp.
     */
    private fun textFiles() = temp.listFiles()!!.filter { it.name.startsWith("text_image_") }

    @Test
    fun makesAGifWithTheTextAndTheXmpBlockAndReleasesTheTextImage() {
        val input = File(temp, "in.gif")
        // The lavfi color source makes a half-second 96 x 48 solid clip written as a GIF; exit
        // code 0 means success.
        assertEquals(0, FFmpeg.execute(arrayOf("-f", "lavfi", "-i", "color=c=blue:s=96x48:d=0.5", input.path)))
        val template = TextOverlayTemplate(SingleLineTextImage(context).apply { text = "С Новым\nгодом" })
        template.setPosition(4, 8)
        val workplace = workplace(input)

        template.init(workplace)
        val result = template.makeGif()

        assertEquals(MakeResult.State.SUCCESS, result.state)
        val gif = workplace.outputFile.readBytes()
        assertEquals("GIF89a", String(gif, 0, 6, Charsets.US_ASCII))
        // Byte 10 is the screen descriptor's packed field: when bit 0x80 is set, a global colour
        // table of 3 * 2^(n+1) bytes follows the 13-byte header, n being the low three bits; n = 7
        // puts the next block at 13 + 768 = 781.
        val flags = gif[10].toInt()
        val xmpAt = 13 + if (flags and 0x80 != 0) 3 * (2 shl (flags and 7)) else 0
        // The block right after the table must be an application extension (0x21 0xFF, length 11)
        // labelled XMP DataXMP that opens the x:xmpmeta packet.
        assertEquals("!\u00ff\u000bXMP DataXMP<x:xmpmeta", String(gif, xmpAt, 24, Charsets.ISO_8859_1))
        // the GIF still reads to the end with the block in it
        assertEquals(0, FFmpeg.execute(arrayOf("-v", "error", "-i", workplace.outputFile.path, "-f", "null", "-")))
        // Exactly one text image file remains until release.
        assertEquals(1, textFiles().size)

        template.release()
        assertTrue(textFiles().isEmpty())
    }

    @Test
    fun aFailedFfmpegRunGivesTheFailedResultAndAnUnusableWorkplaceThrows() {
        val notAVideo = File(temp, "in.gif").apply { writeText("not a video") }
        val template = TextOverlayTemplate(TextImage(context).apply { text = "Ура"; maxWidth = 200; maxHeight = 100 })
        template.init(workplace(notAVideo))

        val result = template.makeGif()

        assertEquals(MakeResult.State.FAILED, result.state)
        // A real ffmpeg failure gives a code other than 0 and 255, since the factory maps 255 to
        // CANCELED, as checked below.
        assertTrue(result.resultCode != 0 && result.resultCode != 255)
        assertFalse(File(temp, "out.gif").exists())
        assertEquals(MakeResult.State.CANCELED, MakeResultFactory.fromFFmpegReturnCode(255).state)

        // A temp folder that does not exist makes makeGif throw instead of returning a result.
        template.init(workplace(notAVideo, File(temp, "missing")))
        assertThrows(TemplateException::class.java) { template.makeGif() }
    }
}
