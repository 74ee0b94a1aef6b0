/*
 * Gathers debug info for a bug report. submitIssue copies the app database into files/dbs, gzips
 * the copy with gzipFile, reads the archive back through the conference content provider and
 * uploads it to Redmine. The upload returns a token that the issue creation call attaches, along
 * with app version, website, user email and the user's description. The work runs on a new thread,
 * and the outcome, true only if both calls succeed, is posted to submitEvent as a ZEvent on the
 * main thread.
 */
package com.galvotor.viewmodels

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvotor.api.utils.IOUtils
import com.galvotor.config.AppInfo
import com.galvotor.config.Config
import com.galvotor.contentproviders.ConferenceProvider
import com.galvotor.redmine.Issue
import com.galvotor.redmine.IssueElement
import com.galvotor.redmine.IssueUpload
import com.galvotor.redmine.Redmine
import com.galvotor.util.ZEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

import okhttp3.MediaType

import timber.log.Timber

class EmailDebugInfoViewModel : ViewModel() {

  var submitEvent = MutableLiveData<ZEvent<Boolean>>()

  @Throws(Exception::class)
  fun gzipFile(source: String, target: String) {
    val buffer = ByteArray(1024)

    // Prepare the file streams
    val gzos = GZIPOutputStream(FileOutputStream(target))
    val fis = FileInputStream(source)

    // Read a buffer-full of data from the source file, and write it to the target file
    do {
      val len = fis.read(buffer)
      // read returns -1 at end of file, which ends the loop; a 0 also stops it.
      if (len <= 0) {
        break
      }

      gzos.write(buffer, 0, len)
    } while (true)

    // Clean up
    fis.close()
    // finish writes the remaining compressed data and the gzip trailer before the stream is
    // closed.
    gzos.finish()
    gzos.close()
  }

  fun submitIssue(config: Config, userDescription: String?) {
    Observable.fromCallable {
      // Stays false unless the upload and the issue creation both succeed, including when any step
      // throws.
      var submitted = false

      // Copy the database into a "dbs" folder under the app files dir
      val dbFile = File(config.context.getDatabasePath(config.dbName).absolutePath)
      val appFilesDir = config.context.filesDir
      val tmpDir = File(appFilesDir, "dbs")
      tmpDir.mkdirs()
      val tmpFile = File(tmpDir, config.dbName!!)

      try {
        val inputStream = FileInputStream(dbFile)
        val outputStream = FileOutputStream(tmpFile)
        var size: Int
        val buffer = ByteArray(1024)
        do {
          size = inputStream.read(buffer)
          if (size <= 0) break
          outputStream.write(buffer, 0, size)
        } while (true)
        inputStream.close()
        outputStream.close()
        // The archive is written next to the copy as dbs/<dbName>.gz, the path the provider URI
        // below names.
        gzipFile(tmpFile.toString(), tmpFile.toString() + ".gz")

        val uri = ConferenceProvider.BASE_CONTENT_URI.buildUpon()
            .appendPath("/dbs/" + config.dbName + ".gz").build()

        val requestBody = IOUtils.createRequestBody(MediaType.parse("application/gzip"),
            config.contentResolver!!.openInputStream(uri))

        val service = Redmine.getInstance().service
        val uploadCall = service.uploadFile(requestBody)
        val uploadResponse = uploadCall.execute()

        if (uploadResponse.isSuccessful) {
          // Record the token from the first request for the second
          val upload = IssueUpload()
          // The token ties the uploaded archive to the issue created below.
          upload.token = uploadResponse.body()!!.upload.token
          upload.filename = config.dbName!! + ".gz"
          upload.contentType = "application/gzip"

          val appInfo = AppInfo(config.context)

          val issueCall = service.create(IssueElement().also { it.issue = Issue.autoBug(
              "Android - ${config.conference!!.subdomain} - Debug Info",

              "<pre>Version: ${appInfo.versionName}/${appInfo.versionCode}\n" +
              "API Version: 14\n" +
              "Website: ${if (config.isProduction && !TextUtils.isEmpty(config.conference!!.host)) { "https://"+config.conference!!.host 
                                                                                                 } else { "https://" + config.subdomain + "." + config.domain } }\n" +
              "${if (config.user != null) { "User: ${config.user!!.email}" } else { "User: " }}</pre>" +
              "${if (userDescription.isNullOrBlank()) { "<pre>" } else { "<pre>" + userDescription }}</pre>",
              upload)})
          val issueResponse = issueCall.execute()

          if (issueResponse.isSuccessful) { submitted = true }
        }
      } catch (e: IOException) {
        Timber.e(e)
      } catch (e: Exception) {
        // Catching every Exception lets the callable still return false, so failures in the steps
        // above reach submitEvent as false instead of ending the stream with an error.
        Timber.e(e)
      }

      submitted
    }.subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { submitted -> submitEvent.value = ZEvent(submitted) }
  }
}
