// Stand-in for the body editor's sticker service (the remote catalogue behind
// org.greenrobot.body_editor.api.ApiService), which can't be had here: a small HTTP server on this
// machine that serves the categories, the stickers of each category and their PNG images from the
// data set under stubs/stickerservice/data (catalogue.json and plain placeholder pictures).
package stickerservice

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder

/**
 * GET /categories?for=man|women[&category=tattoo][&muscle=1] answers the categories of that
 * section (muscle=1: muscle, category=tattoo: tattoo, otherwise the normal one) for that gender;
 * GET /stickers?category=<slug>&for=man|women answers that category's stickers; GET /img/<file>
 * answers a picture. Lists are JSON arrays whose icon addresses point back at this server.
 * A request without "for" (or "category" for stickers) gets 400, an unknown path 404.
 */
class StickerServer(private val dataDir: File, private val port: Int = 0) {
    private val catalogue: JsonObject =
        JsonParser.parseString(File(dataDir, "catalogue.json").readText()).asJsonObject
    private var socket: ServerSocket? = null

    /** Address of the running server, ending in "/" (the client's base URL). */
    val baseUrl: String
        get() = "http://127.0.0.1:${socket!!.localPort}/"

    fun start(): StickerServer {
        val server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        socket = server
        Thread({
            while (!server.isClosed) {
                val client = try { server.accept() } catch (e: Exception) { break }
                Thread({ client.use { answer(it) } }, "sticker-server-request").apply { isDaemon = true }.start()
            }
        }, "sticker-server").apply { isDaemon = true }.start()
        return this
    }

    fun stop() {
        socket?.close()
    }

    private fun answer(client: Socket) {
        val reader = BufferedReader(InputStreamReader(client.getInputStream(), Charsets.ISO_8859_1))
        val requestLine = reader.readLine() ?: return
        var host = "127.0.0.1:${socket!!.localPort}"
        while (true) {
            val line = reader.readLine() ?: break
            if (line.isEmpty()) break
            if (line.startsWith("Host:", ignoreCase = true)) host = line.substring(5).trim()
        }
        val target = requestLine.split(" ").getOrElse(1) { "/" }
        val path = target.substringBefore('?')
        val query = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val base = "http://$host/"
        val out = client.getOutputStream()
        when {
            path == "/categories" -> {
                val forWhom = query["for"] ?: return send(out, 400, "text/plain", "missing for".toByteArray())
                val section = when {
                    query["muscle"] == "1" -> "muscle"
                    query["category"] == "tattoo" -> "tattoo"
                    else -> "normal"
                }
                val list = catalogue.getAsJsonArray("categories").map { it.asJsonObject }
                    .filter { it["for"].asString == forWhom && it["section"].asString == section }
                    .map {
                        mapOf(
                            "name" to it["name"].asString,
                            "icon" to base + "img/" + it["icon"].asString,
                            "folder" to it["folder"].asString,
                            "for" to forWhom
                        )
                    }
                send(out, 200, "application/json", Gson().toJson(list).toByteArray())
            }
            path == "/stickers" -> {
                val forWhom = query["for"] ?: return send(out, 400, "text/plain", "missing for".toByteArray())
                val category = query["category"] ?: return send(out, 400, "text/plain", "missing category".toByteArray())
                val list = catalogue.getAsJsonArray("stickers").map { it.asJsonObject }
                    .filter { it["for"].asString == forWhom && it["category"].asString == category }
                    .flatMap { entry -> entry.getAsJsonArray("images").map { it.asString } }
                    .map { mapOf("category" to category, "for" to forWhom, "icon" to base + "img/" + it) }
                send(out, 200, "application/json", Gson().toJson(list).toByteArray())
            }
            path.startsWith("/img/") -> {
                val file = File(File(dataDir, "img"), path.removePrefix("/img/"))
                if (file.isFile && file.parentFile == File(dataDir, "img")) send(out, 200, "image/png", file.readBytes())
                else send(out, 404, "text/plain", "not found".toByteArray())
            }
            else -> send(out, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun send(out: OutputStream, code: Int, type: String, body: ByteArray) {
        val reason = when (code) { 200 -> "OK"; 400 -> "Bad Request"; else -> "Not Found" }
        out.write(
            ("HTTP/1.1 $code $reason\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\n" +
                "Connection: close\r\n\r\n").toByteArray(Charsets.ISO_8859_1)
        )
        out.write(body)
        out.flush()
    }

    companion object {
        /** The data set shipped with the stand-in, relative to the project directory. */
        const val DATA_DIR = "stubs/stickerservice/data"

        /** Runs the server: [port] (default 8080, the app's be_api_base_url) [data directory]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StickerServer(File(args.getOrElse(1) { DATA_DIR }), args.getOrElse(0) { "8080" }.toInt()).start()
            println("Sticker service stand-in at ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
