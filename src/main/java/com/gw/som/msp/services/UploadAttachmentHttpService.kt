package com.gw.som.msp.services

import android.app.Application
import android.content.Context
import android.net.Uri
import com.gw.som.msp.R
import com.gw.som.msp.models.upload.AttachmentType
import com.gw.som.msp.models.upload.AttachmentUpload
import com.gw.som.msp.services.interfaces.UploadAttachmentHttpInterface
import com.gw.som.msp.utility.FileUtility
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadAttachmentHttpService(internal val application: Application) {

    /**
     * Emits the same mutable AttachmentUpload several times as it moves through stages: first
     * unchanged, then with thumbnailUri, localUri, progress, and finally complete with id.
     */
    fun upload(context: Context, attachmentUpload: AttachmentUpload): Observable<AttachmentUpload> {
        return Observable.create(ObservableOnSubscribe<AttachmentUpload> { emitter ->
            emitter.onNext(attachmentUpload)
            var file: File? = null

            if (attachmentUpload.attachmentType == AttachmentType.IMAGE) {
                // get the original image, scale it down, and save to a local file
                val image = Picasso.get().load(attachmentUpload.originalUri).resize(600, 600).centerInside().get()
                    ?: return@ObservableOnSubscribe emitter.onError(Exception(application.applicationContext.getString(R.string.error_message)))
                // Picasso's blocking get() must not run on the main thread, which
                // subscribeOn(Schedulers.io()) ensures.
                file = FileUtility.getFile(context, image)

                // let the UI know to load the thumbnail for this image
                attachmentUpload.thumbnailUri = Uri.fromFile(file)
                emitter.onNext(attachmentUpload)
            } else if (attachmentUpload.attachmentType == AttachmentType.VIDEO) {
                // copy the video to a local file
                file = FileUtility.saveVideo(context, attachmentUpload.originalUri)

                // get the video thumbnail
                attachmentUpload.thumbnailUri = FileUtility.createVideoThumbnail(context, file)
                emitter.onNext(attachmentUpload)
            }

            // Attachment types other than IMAGE and VIDEO leave file null and end here with an
            // error.
            if (file == null) {
                emitter.onError(Exception(application.applicationContext.getString(R.string.error_message)))
                return@ObservableOnSubscribe
            }
            attachmentUpload.localUri = Uri.fromFile(file)
            emitter.onNext(attachmentUpload)

            // get the file mime type
            val fileMimeType = FileUtility.getMimeType(file) ?: return@ObservableOnSubscribe emitter.onError(Exception(application.applicationContext.getString(R.string.error_message)))

            // create a request body
            val mediaType = MediaType.parse(fileMimeType) ?: return@ObservableOnSubscribe emitter.onError(Exception(application.applicationContext.getString(R.string.error_message)))
            // Example: 2,097,152,000 bytes is exactly 2000.0 MB and is rejected by the check
            // below.
            val fileLengthInMb = file.length().toDouble() / (1024 * 1024)

            // check for file size limit
            if (fileLengthInMb >= 2000) {
                emitter.onError(Exception("Cannot upload files larger than 2GB"))
                return@ObservableOnSubscribe
            }

            // Progress callbacks fire from writeTo on the thread that sends the body. Subscribers
            // still receive them on the main thread through observeOn.
            val requestFile = ProgressRequestBody(mediaType, file, object : ProgressRequestBody.OnProgressUpdateListener {
                override fun onProgressUpdate(percentage: Int) {
                    attachmentUpload.progress = percentage
                    emitter.onNext(attachmentUpload)
                }
            })

            val part = MultipartBody.Part.createFormData(attachmentUpload.formName, file.name, requestFile)
            val uploadApi = HttpClient.mspInstance().create(UploadAttachmentHttpInterface::class.java)
            // enqueue returns at once, so this block exits before the upload ends. The emitter is
            // finished later from the callbacks, and disposing it cancels the call.
            val call = uploadApi.upload(attachmentUpload.uploadUrl, part)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // A refused upload, or one answered without a body, fails like a lost one.
                    if (!response.isSuccessful || response.body() == null) {
                        return emitter.onError(Exception(application.applicationContext.getString(R.string.error_message)))
                    }
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            val string = responseBody.string()
                            // A body that is not a JSON object fails the upload.
                            val obj = try { JSONObject(string) } catch (e: JSONException) {
                                return emitter.onError(Exception(application.applicationContext.getString(R.string.error_message)))
                            }
                            // The id is optional. Without it the upload still completes and id
                            // keeps its previous value.
                            if (obj.has("id")) {
                                attachmentUpload.id = obj.getString("id")
                            }

                            // Set explicitly so that completion does not depend on the last
                            // progress callback.
                            attachmentUpload.progress = 100
                            attachmentUpload.complete = true
                            emitter.onNext(attachmentUpload)
                            emitter.onComplete()
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Every transport failure maps to the generic message, and the cause in t is
                    // not passed on. A call cancelled by disposal has no one left to tell.
                    emitter.tryOnError(Exception(application.applicationContext.getString(R.string.error_message)))
                }
            })

            emitter.setCancellable { call.cancel() }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
