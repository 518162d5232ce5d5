package com.pritezo.gifencoder.utils

import com.pritezo.gifencoder.model.MakeResult

object MakeResultFactory {

    // FFmpeg return codes: 0 means success, 255 means the run was cancelled.
    fun fromFFmpegReturnCode(returnCode: Int): MakeResult {
        // Every code other than 0 and 255, negative ones included, becomes a failure that keeps
        // the code.
        return when (returnCode) {
            MakeResult.RETURN_CODE_SUCCESS -> MakeResult.success()
            MakeResult.RETURN_CODE_CANCEL -> MakeResult.canceled()
            else -> MakeResult.failed(returnCode)
        }
    }
}
