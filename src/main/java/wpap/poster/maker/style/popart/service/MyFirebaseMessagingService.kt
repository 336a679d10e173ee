/*
 * Turns incoming push messages into notifications that open ActivityMain, and registers new push
 * tokens. onMessageReceived takes one of two paths. When the message has a notification part, it
 * is shown only if a foreground process lists this package, with the title and body taken from the
 * notification and image, page and msid from the data map. A data-only message goes to
 * sendDataNotification, which reads every field from the data map. onNewToken stores the token,
 * posts device details to a server and then broadcasts "registrationComplete" locally. Each
 * notification creates a new NotificationHelper in the notifier field.
 */
package wpap.poster.maker.style.popart.service

import android.app.ActivityManager
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import util.NotificationHelper
import util.StringDecoder
import wpap.poster.maker.style.popart.ApplicationDelegate
import wpap.poster.maker.style.popart.activity.ActivityMain

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private var notifier: NotificationHelper? = null
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        var title: String?
        var message: String?
        var imageURL: String? = ""
        var page: String?
        var msid: String?
        var data = remoteMessage.data
        if (notification != null) {
            title = notification.title
            message = notification.body
            val activityManager = applicationContext.getSystemService(
                ACTIVITY_SERVICE
            ) as ActivityManager
            val procInfos = activityManager.runningAppProcesses
            var isOppenApp = false
            // The scan stops at the first foreground process whose pkgList contains this package;
            // isOppenApp breaks out of both loops.
            for (i in procInfos.indices) {
                if (procInfos[i].importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ) {
                    val arr = procInfos[i].pkgList
                    for (j in arr.indices) {
                        if (arr[j] == applicationContext.packageName) {
                            isOppenApp = true
                            break
                        }
                    }
                    if (isOppenApp == true) {
                        break
                    }
                }
            }
            // When no foreground process lists this package, this branch shows nothing.
            if (isOppenApp) {
                val intent = Intent(applicationContext, ActivityMain::class.java)
                if (TextUtils.isEmpty(message) == false) {
                    intent.putExtra("message", message)
                }
                // Data extras are read only from a non-empty map, and an empty page or msid is not
                // added to the intent.
                if (data.size > 0) {
                    imageURL = data["image"]
                    page = data["page"]
                    if (!TextUtils.isEmpty(page)) {
                        intent.putExtra("page", page)
                    }
                    msid = data["msid"]
                    if (!TextUtils.isEmpty(msid)) {
                        intent.putExtra("msid", msid)
                    }
                }
                // The two branches differ only in the image argument: null here, imageURL below.
                if (TextUtils.isEmpty(imageURL) == true) {
                    notifier = NotificationHelper(applicationContext)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // A notification without a title is shown with its message alone.
                    notifier!!.showNotificationMessage(title, message, intent, null)
                } else {
                    notifier = NotificationHelper(applicationContext)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    notifier!!.showNotificationMessage(title, message, intent, imageURL)
                }
            }
        } else if (remoteMessage.data.size > 0) {
            try {
                data = remoteMessage.data
                sendDataNotification(data)
            } catch (ex: Exception) {
                Log.e("Devtag", "Exception: " + ex.message)
            }
        }
    }

    override fun onNewToken(sToken: String) {
        Log.d("Devtag", "NEW_TOKEN:$sToken")
        val preferences = applicationContext.getSharedPreferences(
            "tg_firebase", MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString("regId", sToken)
        editor.apply()
        val jsonParam = JSONObject()
        try {
            // The fixed values are "1" for AOS and AActive and "EN" for language; the device id
            // comes from ApplicationDelegate.androidId.
            jsonParam.put("deviceID", ApplicationDelegate.androidId)
            jsonParam.put("AOS", "1")
            jsonParam.put("AActive", "1")
            jsonParam.put("NotificationID", sToken)
            jsonParam.put("PackageID", application.packageName)
            jsonParam.put("language", "EN")
        } catch (e: JSONException) {
            // ignore
        }
        try {
            // The body media type, the Content-Type header name and value, and the endpoint URL
            // are all produced by StringDecoder at runtime; the User-Agent is the system
            // "http.agent" property passed through sanitizeHeaderValue.
            val formBody = jsonParam.toString()
                .toRequestBody(StringDecoder.decode("a13YXBwbGljYXRpb24vanNvbjsgY2hhcnNldD11dGYtOA==").toMediaTypeOrNull())
            val client = OkHttpClient()
            val request = Request.Builder()
                .addHeader(StringDecoder.decodeBase64("Q29udGVudC1UeXBl"), StringDecoder.decode("1BBYXBwbGljYXRpb24vanNvbg=="))
                .addHeader("User-Agent", StringDecoder.sanitizeHeaderValue(System.getProperty("http.agent")))
                .url(StringDecoder.decode("1rBaHR0cHM6Ly9hZHMubGlmb3J0ZS5jb20vcHVibGljL2FwaS9ub3RpZmljYXRpb24="))
                .post(formBody)
                .build()
            // execute() blocks until the server answers or an IOException is thrown.
            val response = client.newCall(request).execute()
            val sb = StringBuilder()
            val responseBody = response.body
            // The body is read only on a successful response. Otherwise sb stays empty,
            // JSONObject("") throws a JSONException that is caught below, and nothing is logged.
            if (response.isSuccessful && responseBody != null) {
                sb.append(responseBody.string())
            }
            response.close()
            val jsonRoot = JSONObject(sb.toString())
            // The result is logged only when the response JSON has a "success" key.
            if (jsonRoot.has("success")) {
                val success = jsonRoot["success"].toString()
                Log.d(
                    "Devtag",
                    "sendRegistrationToServer: " + StringDecoder.decode(
                        "1rBaHR0cHM6Ly9hZHMubGlmb3J0ZS5jb20vcHVibGljL2FwaS9ub3RpZmljYXRpb24="
                    ) + ":" + sToken + ":" + success
                )
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
        // Both exception types are caught above, so this broadcast is sent whatever the server
        // outcome.
        val intent = Intent("registrationComplete")
        intent.putExtra("token", sToken)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * Builds a notification from the keys title, body, image, page and msid. Missing keys give
     * null, and an empty message, page or msid is not added to the intent. Exceptions are logged
     * here as well as by the caller's own try.
     */
    fun sendDataNotification(extras: Map<String, String>) {
        try {
            val title = extras["title"]
            val message = extras["body"]
            val imageUrl = extras["image"]
            val page = extras["page"]
            val msid = extras["msid"]
            val intent = Intent(applicationContext, ActivityMain::class.java)
            if (TextUtils.isEmpty(message) == false) {
                intent.putExtra("message", message)
            }
            if (TextUtils.isEmpty(page) == false) {
                intent.putExtra("page", page)
            }
            if (TextUtils.isEmpty(msid) == false) {
                intent.putExtra("msid", msid)
            }
            // A null or empty image gives a plain notification; otherwise the URL is passed to
            // showNotificationMessage.
            if (TextUtils.isEmpty(imageUrl) == true) {
                notifier = NotificationHelper(applicationContext)
                intent.flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // A missing "title" shows the message alone.
                notifier!!.showNotificationMessage(title, message, intent, null)
            } else {
                notifier = NotificationHelper(applicationContext)
                intent.flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                notifier!!.showNotificationMessage(title, message, intent, imageUrl)
            }
        } catch (ex: Exception) {
            Log.e("Devtag", "Exception: " + ex.message)
        }
    }
}
