/*
 * Tracks attachment uploads in a private list. Each upload is added right away and then replaced
 * by what the service emits, matched on localId, or removed if the upload fails. After each change
 * the list is published through attachmentUploads. uploading is true while any entry is not
 * complete. attachmentIds lists the ids that entries carry.
 */
package com.gw.som.msp.models.view

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.databinding.ObservableBoolean

import com.gw.som.msp.models.upload.AttachmentUpload
import com.gw.som.msp.services.UploadAttachmentHttpService
import com.gw.som.msp.utility.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.UUID

class UploadAttachmentViewModel(application: Application) : AndroidViewModel(application) {
    private val httpService = UploadAttachmentHttpService(application)
    private val disposables = CompositeDisposable()
    private val uploads = mutableListOf<AttachmentUpload>()

    val uploading = ObservableBoolean(false)
    val attachmentUploads =  BehaviorSubject.createDefault(emptyList<AttachmentUpload>())

    /**
     * Entries whose id is null are skipped.
     */
    val attachmentIds get() = uploads.mapNotNull { it.id }

    fun attachmentById(id: UUID) = uploads.find { it.localId == id }

    /**
     * Only uploading is refreshed here; attachmentUploads does not emit until the next
     * broadcastUploads.
     */
    fun removeAttachmentById(id: UUID) {
        val index = uploads.indexOfFirst { it.localId == id }
        if (index > -1) {
            uploads.removeAt(index)
            checkUploading()
        }
    }

    fun upload(attachmentUpload: AttachmentUpload) {
        // The entry is listed before the request starts, so observers see it at once.
        uploads.add(attachmentUpload)
        broadcastUploads()
        httpService.upload(getApplication(), attachmentUpload)
                .map {
                    // Each emission replaces the entry with the same localId. If that entry was
                    // removed meanwhile, index is -1 and the result is only broadcast.
                    val index = uploads.indexOfFirst { ul -> ul.localId == it.localId }
                    if (index > -1) {
                        uploads[index] = it
                    }
                    broadcastUploads()
                    uploads
                }
                .doOnError {
                    // A failed upload drops its entry and rebroadcasts before the error reaches
                    // the toast in subscribe.
                    val index = uploads.indexOfFirst { ul -> ul.localId == attachmentUpload.localId }
                    if (index > -1) {
                        uploads.removeAt(index)
                    }
                    broadcastUploads()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { ToastUtil.showMessage(it.message) })
                .addTo(disposables)

    }

    private fun broadcastUploads() {
        checkUploading()
        // This emits the same mutable list instance each time, not a snapshot.
        attachmentUploads.onNext(uploads)
    }

    private fun checkUploading() {
        // This is true if any entry has complete == false; an empty list gives false.
        uploading.set(uploads.map { it.complete }.contains(false))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
