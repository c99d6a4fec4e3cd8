/*
 * Streams a file as an OkHttp request body and reports upload progress to a listener as whole
 * percentages. writeTo copies the file to the sink in 2048-byte chunks and, after each chunk,
 * recomputes what share of the file has been written.
 */
package com.gw.som.msp.services

import java.io.File
import java.io.FileInputStream
import kotlin.math.roundToInt
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(private val mediaType: MediaType, private val file: File, val listener: OnProgressUpdateListener) :
    RequestBody() {

    interface OnProgressUpdateListener {
        fun onProgressUpdate(percentage: Int)
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

    override fun contentType(): MediaType = mediaType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        // contentLength and writeTo each read file.length() separately, so the file must keep its
        // size between the two calls.
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inputStream = FileInputStream(file)

        var uploaded = 0L
        var percent = 0f
        var newPercent: Float

        inputStream.use { instream ->
            var read: Int = instream.read(buffer)
            while (read != -1) {
                uploaded += read
                sink.write(buffer, 0, read)

                // With a 10,000-byte file, the first 2048-byte chunk gives 20.48, which the
                // listener receives as 20 after rounding.
                newPercent = uploaded.toFloat() / fileLength * 100

                // report only when progress moved by more than one percent, or on completion
                if (newPercent - percent > 1 || newPercent == 100f) {
                    percent = newPercent
                    listener.onProgressUpdate(percent.roundToInt())
                }

                read = instream.read(buffer)
            }
        }
    }

}
