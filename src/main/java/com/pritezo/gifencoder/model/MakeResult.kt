/*
 * Carries the outcome of a GIF run as a state plus a code: failures keep the FFmpeg return code,
 * and cancel uses 255.
 */
package com.pritezo.gifencoder.model

class MakeResult(val state: State, val resultCode: Int) {
	enum class State {
		SUCCESS,
		FAILED,
		CANCELED
	}

	companion object {
		const val RETURN_CODE_SUCCESS = 0
		const val RETURN_CODE_CANCEL = 255

		fun success() = MakeResult(State.SUCCESS, RETURN_CODE_SUCCESS)

		fun failed(ffmpegReturnCode: Int) = MakeResult(State.FAILED, ffmpegReturnCode)

		fun canceled() = MakeResult(State.CANCELED, RETURN_CODE_CANCEL)
	}
}
