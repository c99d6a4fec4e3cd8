/*
 * Room data-access object for cold cases and their images and attachments. Readers observe
 * published cases whose sortBy is not later than now, as Flowables that emit again when the tables
 * change. Writers upsert through an ignored insert followed by an update, and the single-case
 * store also replaces that case's images and attachments, all inside one transaction.
 */
package com.gw.som.msp.database.cold_case

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import android.arch.persistence.room.Update
import com.gw.som.msp.models.cold_cases.ColdCase
import com.gw.som.msp.models.cold_cases.ColdCaseAttachment
import com.gw.som.msp.models.cold_cases.ColdCaseImage
import com.gw.som.msp.models.json.JsonList
import com.gw.som.msp.models.json.cold_cases.ColdCaseJson
import io.reactivex.Flowable
import java.util.Date

@Dao
abstract class ColdCaseDao {
    @Transaction
    @Query("SELECT * FROM cold_case WHERE published = 1 AND sortBy <= CURRENT_TIMESTAMP ORDER BY sortBy DESC")
    abstract fun observeAll(): Flowable<List<ColdCase>>

    @Transaction
    @Query("SELECT * FROM cold_case WHERE id = :id AND published = 1 AND sortBy <= CURRENT_TIMESTAMP")
    abstract fun observeById(id: String): Flowable<List<ColdCase?>>

    @Transaction
    open fun store(json: ColdCaseJson) {
        val cc = ColdCase(json)
        // The insert is skipped when the id already exists and the update then overwrites that
        // row, so the pair acts as an upsert without deleting the row the way REPLACE would.
        save(cc)
        update(cc)

        // Old images are deleted before the new set is inserted, so images missing from the json
        // disappear; a null list leaves the case with none.
        deleteImages(cc.id)
        json.galleryImages?.forEach { saveImage(ColdCaseImage(cc.id, it)) }

        deleteAttachments(cc.id)
        json.attachments?.forEach { saveAttachment(ColdCaseAttachment(cc.id, it)) }
    }

    @Transaction
    open fun store(jsonList: JsonList<ColdCaseJson>) {
        jsonList.data.forEach {
            val cc = ColdCase(it)
            save(cc)
            update(cc)
        }
    }

    @Transaction
    open fun deleteAll() {
        deleteAllColdCases()
    }

    @Query("DELETE FROM cold_case")
    protected abstract fun deleteAllColdCases()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun save(coldCase: ColdCase)

    @Update
    protected abstract fun update(coldCase: ColdCase)

    /**
     * Newest updatedAt across every row, unpublished ones included; null when the table is empty.
     */
    @Query("SELECT updatedAt FROM cold_case ORDER BY updatedAt DESC LIMIT 1")
    abstract fun lastUpdateDate(): Date?

    @Query("SELECT * FROM cold_case_image WHERE coldCaseId = :coldCaseId")
    abstract fun observeColdCaseImages(coldCaseId: String): Flowable<List<ColdCaseImage>>

    @Query("DELETE FROM cold_case_image WHERE coldCaseId = :coldCaseId")
    protected abstract fun deleteImages(coldCaseId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveImage(coldCaseImage: ColdCaseImage)

    @Query("SELECT * FROM cold_case_attachment WHERE coldCaseId = :coldCaseId")
    abstract fun observeColdCaseAttachments(coldCaseId: String): Flowable<List<ColdCaseAttachment>>

    @Query("DELETE FROM cold_case_attachment WHERE coldCaseId = :coldCaseId")
    protected abstract fun deleteAttachments(coldCaseId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveAttachment(coldCaseAttachment: ColdCaseAttachment)
}
