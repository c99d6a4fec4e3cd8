package com.gw.som.msp.utility

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import kotlin.concurrent.thread

/**
 * FileUtility.kt
 *
 * @description Responsible for handling images, videos, thumbnails and the uploads cache.
 *
 * */
object FileUtility {

    /**
    * @param context Context of the fragment or activity.
    * @param bitmap Bitmap to be saved.
    * @return Returns the PNG file the bitmap was saved to, or null on failure.
    */
    @JvmStatic
    fun getFile(context: Context, bitmap: Bitmap?): File? {
        // A null bitmap returns null without creating a file.
        bitmap ?: return null

        var outputStream: ByteArrayOutputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            // cache/uploads is shared with saveVideo and removed by deleteCache.
            val uploadsDir = File(context.cacheDir, "uploads")

            if (!uploadsDir.exists()) {
                // The mkdir result is ignored; if the folder is missing, createNewFile throws and
                // null is returned.
                uploadsDir.mkdir()
            }

            // Random UUID names keep concurrent saves from colliding.
            val file = File(uploadsDir, "${UUID.randomUUID()}.png")
            file.createNewFile()

            outputStream = ByteArrayOutputStream()

            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, outputStream)

            // The whole encoded image is held in memory before being written.
            val bitmapData = outputStream.toByteArray()

            fileOutputStream = FileOutputStream(file)
            fileOutputStream.write(bitmapData)

            // Close errors are swallowed; the file is returned regardless.
            try {
                outputStream?.flush()
                outputStream?.close()

                fileOutputStream?.flush()
                fileOutputStream?.close()
            } catch (e: Exception) {
            }

            return file
        } catch (e: Exception) {
            // Any file already created stays in uploads until deleteCache runs.
            try {
                outputStream?.flush()
                outputStream?.close()

                fileOutputStream?.flush()
                fileOutputStream?.close()
            } catch (e: Exception) {
            }

            return null
        }
    }

    /**
     * @param uri URI of a file.
     * @return Returns the extension of the file in the URI, including the dot, or an empty string if there is none.
     */
    @JvmStatic
    fun getExtension(uri: String?): String? {
        uri ?: return null

        // Searches the whole string: "clip.mp4" gives ".mp4", "README" gives "".
        val index = uri.lastIndexOf(".")
        return if (index >= 0) uri.substring(index) else ""
    }

    /**
     * @param file File to be evaluated.
     * @return Returns the mime type for the given file.
     */
    @JvmStatic
    fun getMimeType(file: File): String? {
        val extension = getExtension(file.name)

        // A null or blank extension falls back to a generic binary type.
        if (extension.isNullOrBlank()) {
            return "application/octet-stream"
        } else {
            // substring(1) drops the dot: ".png" is looked up as "png". An unknown extension, or a
            // bare ".", yields null.
            return MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension.substring(1))
        }
    }

    /**
     * @param context Context of the fragment or activity.
     * @param videoFile Video to create the thumbnail for.
     * @return Returns the URI of the thumbnail file.
     */
    @JvmStatic
    fun createVideoThumbnail(context: Context, videoFile: File?): Uri? {
        videoFile ?: return null

        // If no thumbnail can be made, getFile receives null and this returns null.
        val thumbnailFile = getFile(context, ThumbnailUtils.createVideoThumbnail(videoFile.path,
            MediaStore.Images.Thumbnails.MINI_KIND))

        return if (thumbnailFile != null) {
            Uri.fromFile(thumbnailFile)
        } else {
            null
        }
    }

    /**
     * @param context Context of the fragment or activity.
     * @param uri File URI
     * @return Returns a copy of the file in the URI saved to the uploads cache.
     */
    @JvmStatic
    fun saveVideo(context: Context, uri: Uri): File? {

        var bos: BufferedOutputStream? = null
        var inputStream: InputStream? = null

        try {

            // Virtual documents have no direct byte stream and must be opened as a convertible
            // type.
            inputStream = if (isVirtualFile(context, uri)) {
                getInputStreamForVirtualFile(context, uri, "video/*")
            } else {
                context.contentResolver.openInputStream(uri)
            }

            val uploadsDir = File(context.cacheDir, "uploads")

            if (!uploadsDir.exists()) {
                uploadsDir.mkdir()
            }

            // Always named .mp4, whatever the source format.
            val file = File(uploadsDir, "${UUID.randomUUID()}.mp4")

            val bis = BufferedInputStream(inputStream!!)
            bos = BufferedOutputStream(FileOutputStream(file))

            // A buffer of DEFAULT_BUFFER_SIZE (8192) bytes, whatever the video's size: the loop
            // below copies until -1.
            val buf = ByteArray(DEFAULT_BUFFER_SIZE)

            var count = bis.read(buf)
            while (count != -1) {
                bos.write(buf, 0, count)
                count = bis.read(buf)
            }

            try {
                bos.flush()
                bos.close()
            } catch (e: Exception) {
            }

            return file
        } catch (e: Exception) {
            // A partly written file stays in uploads; null is returned.
            if (bos != null) {
                try {
                    bos.flush()
                    bos.close()
                } catch (e: Exception) {
                }
            }

            return null
        } finally {
            // The source stream is closed whether the copy succeeds or fails.
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * @param context Context of the fragment or activity.
     * @param uri Video file URI.
     * @return Returns boolean indicating if the video file is a virtual file.
     */
    @SuppressLint("NewApi")
    private fun isVirtualFile(context: Context, uri: Uri): Boolean {

        // Non-document URIs are never treated as virtual.
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return false
        }

        val cursor = context.contentResolver.query(
            uri,
            arrayOf(DocumentsContract.Document.COLUMN_FLAGS),
            null,
            null,
            null)

        // With no row returned, flags stay 0, meaning not virtual.
        var flags = 0

        if (cursor!!.moveToFirst()) {
            flags = cursor.getInt(0)
        }

        cursor.close()

        // FLAG_VIRTUAL_DOCUMENT only exists from N; earlier versions always report false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            flags and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT != 0
        } else {
            false
        }
    }

    /**
     * @param context Context of the fragment or activity.
     * @param uri Video file URI.
     * @param mimeTypeFilter Type of the file.
     * @return Returns InputStream for the Video file.
     */
    @Throws(IOException::class)
    private fun getInputStreamForVirtualFile(context: Context, uri: Uri, mimeTypeFilter: String): InputStream {

        val resolver = context.contentResolver

        val openableMimeTypes = resolver.getStreamTypes(uri, mimeTypeFilter)

        if (openableMimeTypes == null || openableMimeTypes.isEmpty()) {
            // No type matching the filter can be streamed; saveVideo catches this and returns
            // null.
            throw FileNotFoundException()
        }

        // The first offered type is used.
        val typedFileDescriptor = resolver
            .openTypedAssetFileDescriptor(uri, openableMimeTypes[0], null)

        return typedFileDescriptor!!.createInputStream()
    }

    /**
     * @param context Context of the fragment or activity.
     * Deletes the uploads folder in the cache directory on a background thread.
     */
    @JvmStatic
    fun deleteCache(context: Context) {
        // Runs on a new thread, so the caller is not told when it finishes. Failures are only
        // logged.
        thread {
            try {
                val uploadsDir = File(context.cacheDir, "uploads")

                if (uploadsDir.exists()) {
                    deleteDir(uploadsDir)
                }
            } catch (ex: Exception) {
                Log.e("MSP", " Deleting cache", ex)
            }
        }
    }

    /**
     * @param dir Directory to be deleted.
     * @return Returns boolean indicating if the deletion was successful.
     */
    private fun deleteDir(dir: File?): Boolean {
        return when {
            dir != null && dir.isDirectory -> {
                // list() returns null on an I/O error; iterating it then throws, which deleteCache
                // catches and logs.
                val children = dir.list()
                for (i in children) {
                    val success = deleteDir(File(dir, i))
                    if (!success) {
                        // Stops at the first failure, leaving the remaining entries in place.
                        return false
                    }
                }
                // The directory is deleted only after its children, because File.delete fails on a
                // non-empty directory.
                dir.delete()
            }
            dir!= null && dir.isFile -> dir.delete()
            else -> false
        }
    }
}
