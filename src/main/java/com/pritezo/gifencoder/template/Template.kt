/*
 * Contract for a GIF maker: call init with a workplace, then makeGif, then release.
 */
package com.pritezo.gifencoder.template

import com.pritezo.gifencoder.exception.TemplateException
import com.pritezo.gifencoder.model.MakeResult
import com.pritezo.gifencoder.model.Workplace

interface Template {

	fun init(workplace: Workplace)

	@Throws(TemplateException::class)
	fun makeGif(): MakeResult

	fun release()
}
