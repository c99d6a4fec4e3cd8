/*
 * Uploads one multipart file part to a URL passed per call, which overrides the base URL; the
 * returned Call runs only once executed or enqueued.
 */
package com.gw.som.msp.services.interfaces

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface UploadAttachmentHttpInterface {

  @Multipart
  @POST
  fun upload(@Url url: String, @Part file: MultipartBody.Part): Call<ResponseBody>
}
