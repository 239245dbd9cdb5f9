// Stand-in for the object-removal ("lamacleaner") service and its Firebase push, which can't be had
// here: a small HTTP server on this machine that serves the calls the app's client makes (upload
// slots, uploads, run, result download), fills the masked area of the uploaded photo from its
// surroundings, and delivers the result message the way FCM would, through the messaging service the
// app declares for com.google.firebase.MESSAGING_EVENT. It also hands that service a push token at
// start, as FCM does.
package removalservice

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object RemovalServiceStandIn {
    const val PORT = 8765
    const val TOKEN = "stand-in-fcm-token"
    private const val TAG = "RemovalServiceStandIn"

    private var server: ServerSocket? = null
    private lateinit var appContext: Context
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val results = ConcurrentHashMap<String, ByteArray>()
    private val workers = Executors.newCachedThreadPool()

    /** While this is set, result messages are kept in [heldPushes] instead of being pushed (a push that never comes). */
    @Volatile
    var holdPushes = false
    val heldPushes = java.util.concurrent.LinkedBlockingQueue<Map<String, String>>()

    /** Starts the server on localhost (once) and gives the app its push token. Returns the port. */
    @Synchronized
    fun start(context: Context, port: Int = PORT): Int {
        appContext = context.applicationContext
        if (server == null) {
            val socket = ServerSocket(port, 50, InetAddress.getByName("localhost"))
            server = socket
            Thread({ acceptLoop(socket) }, "removal-service-stand-in").apply { isDaemon = true }.start()
        }
        // This hands the token over on every call to start, even when the server is already
        // running. FCM calls onNewToken only when a new token is issued.
        messagingService(appContext.packageName)?.onNewToken(TOKEN)
        return server!!.localPort
    }

    @Synchronized
    fun stop() {
        server?.close()
        server = null
    }

    private fun acceptLoop(socket: ServerSocket) {
        while (!socket.isClosed) {
            val client = try {
                socket.accept()
            } catch (e: Exception) {
                return
            }
            workers.execute { client.use { handle(it) } }
        }
    }

    private fun readLine(input: InputStream): String {
        val out = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b == -1 || b == '\n'.code) break
            if (b != '\r'.code) out.write(b)
        }
        return out.toString("UTF-8")
    }

    private fun handle(socket: Socket) {
        val input = socket.getInputStream().buffered()
        val requestLine = readLine(input).split(" ")
        if (requestLine.size < 2) return
        val headers = HashMap<String, String>()
        while (true) {
            val line = readLine(input)
            if (line.isEmpty()) break
            val colon = line.indexOf(':')
            if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
        }
        val length = headers["content-length"]?.toIntOrNull() ?: 0
        val body = ByteArray(length)
        var read = 0
        while (read < length) {
            val n = input.read(body, read, length - read)
            if (n < 0) break
            read += n
        }
        val (status, type, payload) = route(requestLine[0], requestLine[1], headers, body)
        val out = socket.getOutputStream()
        out.write(("HTTP/1.1 $status\r\nContent-Type: $type\r\nContent-Length: ${payload.size}\r\n" +
            "Connection: close\r\n\r\n").toByteArray())
        out.write(payload)
        out.flush()
    }

    private fun json(status: String, text: String) = Triple(status, "application/json", text.toByteArray())

    private fun route(method: String, path: String, headers: Map<String, String>, body: ByteArray): Triple<String, String, ByteArray> {
        if (headers["x-api-key"].isNullOrEmpty()) return json("401 Unauthorized", "{\"error\":\"missing X-Api-Key\"}")
        val host = headers["host"] ?: "localhost:$PORT"
        return when {
            method == "GET" && path == "/upload-params" -> {
                val id = UUID.randomUUID().toString()
                json("200 OK", "{\"url\":\"http://$host/files/$id\",\"inputId\":\"$id\"}")
            }
            method == "PUT" && path.startsWith("/files/") -> {
                files[path.removePrefix("/files/")] = body
                json("200 OK", "{}")
            }
            method == "POST" && path == "/run" -> run(host, String(body))
            method == "GET" && path.startsWith("/results/") -> {
                val zip = results[path.removePrefix("/results/")]
                if (zip == null) json("404 Not Found", "{}") else Triple("200 OK", "application/zip", zip)
            }
            else -> json("404 Not Found", "{}")
        }
    }

    private fun run(host: String, body: String): Triple<String, String, ByteArray> {
        val request = try {
            JsonParser.parseString(body).asJsonObject
        } catch (e: Exception) {
            return json("400 Bad Request", "{\"error\":\"body is not JSON\"}")
        }
        val process = request.get("process")?.asString
        val photoId = request.get("inputId1")?.asString
        val maskId = request.get("inputId2")?.asString
        val packageName = request.get("package_name")?.asString
        if (process != "lamacleaner" || photoId == null || maskId == null || packageName == null ||
            !files.containsKey(photoId) || !files.containsKey(maskId)
        ) {
            return json("400 Bad Request", "{\"error\":\"unknown process or input\"}")
        }
        workers.execute { process(host, photoId, maskId, packageName) }
        return json("200 OK", "{\"status\":\"queued\"}")
    }

    private fun process(host: String, photoId: String, maskId: String, packageName: String) {
        val outputId = UUID.randomUUID().toString()
        val data = hashMapOf(
            "app" to "lamacleaner",
            "output_id" to outputId,
            "input_id" to photoId,
            "mask_id" to maskId,
            "notification_sender" to "lamacleaner",
        )
        try {
            val filled = fill(files.getValue(photoId), files.getValue(maskId))
            val zip = ByteArrayOutputStream()
            ZipOutputStream(zip).use { out ->
                out.putNextEntry(ZipEntry("result.png"))
                filled.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.closeEntry()
            }
            results[outputId] = zip.toByteArray()
            data["result"] = "success"
            data["download_url"] = "http://$host/results/$outputId"
        } catch (e: Exception) {
            Log.e(TAG, "removal failed", e)
            data["result"] = "error"
            data["message"] = e.message ?: e.toString()
        }
        if (holdPushes) heldPushes.add(data) else push(packageName, data)
    }

    /**
     * Fills the pixels that are white in the mask from their surroundings, layer by layer from the
     * edge of the masked area inwards: each pixel takes the mean of its already known neighbours.
     */
    fun fill(photoBytes: ByteArray, maskBytes: ByteArray): Bitmap {
        val photo = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.size) ?: error("photo is not an image")
        var mask = BitmapFactory.decodeByteArray(maskBytes, 0, maskBytes.size) ?: error("mask is not an image")
        val w = photo.width
        val h = photo.height
        if (mask.width != w || mask.height != h) mask = Bitmap.createScaledBitmap(mask, w, h, false)
        val px = IntArray(w * h)
        photo.getPixels(px, 0, w, 0, 0, w, h)
        val mk = IntArray(w * h)
        mask.getPixels(mk, 0, w, 0, 0, w, h)
        val unknown = BooleanArray(w * h) { i -> ((mk[i] shr 8) and 0xff) > 127 }
        var layer = (0 until w * h).filter { unknown[it] && neighbours(it, w, h).any { n -> !unknown[n] } }
        val queued = BooleanArray(w * h)
        layer.forEach { queued[it] = true }
        while (layer.isNotEmpty()) {
            val values = IntArray(layer.size)
            layer.forEachIndexed { k, i ->
                var r = 0; var g = 0; var b = 0; var n = 0
                for (j in neighbours(i, w, h)) if (!unknown[j]) {
                    val c = px[j]
                    r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                values[k] = (0xff shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
            layer.forEachIndexed { k, i ->
                px[i] = values[k]
                unknown[i] = false
            }
            val next = ArrayList<Int>()
            for (i in layer) for (j in neighbours(i, w, h)) if (unknown[j] && !queued[j]) {
                queued[j] = true
                next.add(j)
            }
            layer = next
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(px, 0, w, 0, 0, w, h)
        return out
    }

    private fun neighbours(i: Int, w: Int, h: Int): List<Int> {
        val x = i % w
        val y = i / w
        val out = ArrayList<Int>(8)
        for (dy in -1..1) for (dx in -1..1) {
            if (dx == 0 && dy == 0) continue
            val nx = x + dx
            val ny = y + dy
            if (nx in 0 until w && ny in 0 until h) out.add(ny * w + nx)
        }
        return out
    }

    /** Delivers a data message as FCM does: to the app's MESSAGING_EVENT service, off the main thread. */
    fun push(packageName: String, data: Map<String, String>) {
        val service = messagingService(packageName) ?: return
        // onMessageReceived runs on whichever thread calls push, on a new service instance each
        // time. FCM calls it on a background thread of a service instance created by the system.
        service.onMessageReceived(RemoteMessage.Builder("lamacleaner@fcm.googleapis.com").setData(data).build())
    }

    private fun messagingService(packageName: String): FirebaseMessagingService? {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(packageName)
        val info = appContext.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo ?: return null
        // The service is built through its no-argument constructor and given only a base context.
        // It never goes through the system's service lifecycle, so onCreate and onDestroy are
        // never called on it, unlike the service the system starts for an FCM message.
        val service = Class.forName(info.name).getDeclaredConstructor().newInstance() as FirebaseMessagingService
        // A service the system starts has the app as its base context.
        val attach = ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
        attach.isAccessible = true
        attach.invoke(service, appContext)
        return service
    }
}
