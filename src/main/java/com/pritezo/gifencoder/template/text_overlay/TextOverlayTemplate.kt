/*
 * Renders a text bitmap to a PNG in the temp directory, then runs FFmpeg to overlay it on the
 * input video and encode a GIF. init must run before makeGif, because it stores the workplace and
 * picks the overlay path; setPosition may be called at any point before makeGif. On a zero FFmpeg
 * code, XMP metadata is written into the output, and the code is turned into a MakeResult. release
 * deletes the overlay image.
 */
package com.pritezo.gifencoder.template.text_overlay

import android.graphics.Bitmap
import com.arthenica.mobileffmpeg.FFmpeg
import com.pritezo.gifencoder.exception.TemplateException
import com.pritezo.gifencoder.model.MakeResult
import com.pritezo.gifencoder.model.Workplace
import com.pritezo.gifencoder.template.Template
import com.pritezo.gifencoder.text.TextImageMaker
import com.pritezo.gifencoder.utils.MakeResultFactory
import com.pritezo.gifencoder.utils.xmp.addXMPtoFile
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class TextOverlayTemplate(val textImage: TextImageMaker) : Template {

	private var xPos: Int = 0
	private var yPos: Int = 0

	fun setPosition(x: Int, y: Int) {
		this.xPos = x
		this.yPos = y
	}

	private lateinit var workplace: Workplace
	private lateinit var paletteFile: File
	private lateinit var overlayTextFile: File


	override fun init(workplace: Workplace) {
		this.workplace = workplace

		paletteFile = File(workplace.tempDir, "palette.png")
		// The timestamp suffix keeps overlays from separate init calls apart unless they fall in
		// the same millisecond.
		overlayTextFile = File(workplace.tempDir, "text_image_" + System.currentTimeMillis())
	}

	override fun makeGif(): MakeResult {
		try {
			prepareOverlays()
		} catch (e: IOException) {
			// An I/O failure while writing the overlay is rethrown as TemplateException, the type
			// makeGif declares.
			throw TemplateException(e)
		}

		val result = FFmpeg.execute(makeFFmpegCommand())

		// Добавим метаданные в файл.
		// Only a finished GIF gets XMP: a failed run may leave no output file to rewrite.
		if (result == MakeResult.RETURN_CODE_SUCCESS) addXMPtoFile(workplace.outputFile)

		return MakeResultFactory.fromFFmpegReturnCode(result)
	}

	@Throws(FileNotFoundException::class)
	private fun prepareOverlays() {

		// Создаем изображение текста с указанными параметрами
		val textOverlay = textImage.createTextImage()
		FileOutputStream(overlayTextFile).use {
			textOverlay.compress(Bitmap.CompressFormat.PNG, 100, it)
		}
	}

	/**
	 * Создает команду ffmpeg
	 */
	private fun makeFFmpegCommand(): Array<String> {
		val command = ArrayList<String>()

		command.add("-i")
		command.add(workplace.inputFile.absolutePath)
		command.add("-i")
		command.add(overlayTextFile.absolutePath)

		val filters = StringBuilder()
		makeFilters(filters)
		command.add("-filter_complex")
		command.add(filters.toString())

		command.add("-r")
		command.add("10")

		command.add("-f")
		command.add("gif")

		command.add(workplace.outputFile.absolutePath)

		return command.toTypedArray()
	}

	/**
	 * Накладывает текст на видео, затем строит и применяет палитру
	 */
	private fun makeFilters(filters: StringBuilder) {
		// The input is resampled to 15 fps and the overlay is pasted at (xPos, yPos). The stream
		// is then split so that palettegen builds a diff-weighted palette, which paletteuse
		// applies to the other copy.
		filters.append("[0]fps=15[gif];")
		filters.append("[gif][1]overlay=x=${xPos}:y=${yPos}:format=rgb[over];")
		filters.append("[over]split[over_1][over_2];")
		filters.append("[over_1]palettegen=stats_mode=diff[p];")
		filters.append("[over_2][p]paletteuse=new=1")
	}

	override fun release() {
		if (overlayTextFile.exists()) {
			overlayTextFile.delete()
		}
	}


}
