/*
 * Persists the last config response as JSON in a private app file and reads it back at startup.
 * save serialises it with Gson and overwrites the file. load reads the file line by line and
 * parses it, returning null when the file is absent, unreadable or unparsable. Both methods print
 * the stack trace of an error and go on without rethrowing.
 */
package cards.davno.data.repository

import android.content.Context
import cards.davno.data.api.response.DownloadConfigsResponse
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

internal class CachedDataLoader(private val context: Context) {
    private val gson = Gson()
    /**
     * Both methods use this name, so each save replaces what the next load returns.
     */
    private val fileName = "cached_data"

    fun load(): DownloadConfigsResponse? {
        var jsonStr: String? = null

        try {
            val inputStream = context.openFileInput(fileName)

            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                val stringBuilder = StringBuilder()
                var receiveString: String? = null
                // Each line is prefixed with a newline, so the text starts with one; the JSON
                // parser skips it as whitespace.
                do {
                    receiveString = bufferedReader.readLine() ?: break
                    stringBuilder.append("\n").append(receiveString)
                } while (true)
                inputStream.close()
                jsonStr = stringBuilder.toString()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        var response: DownloadConfigsResponse? = null
        try {
            response = gson.fromJson<DownloadConfigsResponse>(jsonStr, DownloadConfigsResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return response
    }

    /**
     * Gson writes a null response as the text null, which load parses back to null.
     */
    fun save(response: DownloadConfigsResponse?) {
        val jsonStr = gson.toJson(response)
        try {
            val outputStreamWriter = OutputStreamWriter(
                    context.openFileOutput(fileName, Context.MODE_PRIVATE)
                                                       )
            outputStreamWriter.write(jsonStr)
            outputStreamWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
