/*
 * Runs each client against a local HTTP server that echoes the request body back. The server also
 * records the Content-Type and whether an X-Request-ID header arrived. The tests compare the
 * echoed body with those recorded headers, decode gzip or Base64 responses, and rely on an empty
 * body producing a failed Result.
 */
package com.appodeal.ads.network

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import java.util.zip.GZIPInputStream
import kotlin.test.*

class HttpClientTest {
    private var seen = ""
    // Port 0 lets the system pick a free port, which is read back after start to build the URL.
    private val url = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).run {
        createContext("/") {
            val body = it.requestBody.readBytes()
            seen = it.requestHeaders.run { "${getFirst("Content-Type")} ${containsKey("X-Request-ID")}" }
            // An empty body gets status 500, which the client reports as a failure. Any other body
            // is echoed with status 200.
            it.sendResponseHeaders(if (body.isEmpty()) 500 else 200, 0)
            it.responseBody.use { out -> out.write(body) }
        }
        start()
        "http://127.0.0.1:${address.port}"
    }

    private fun send(client: HttpClient, body: String = "hi", id: Boolean = true) =
        client.enqueue(HttpClient.Method.POST, url, body.toByteArray(), { it }, 5000, id)

    private fun gunzip(data: ByteArray) = String(GZIPInputStream(data.inputStream()).readBytes())

    @Test
    fun json() = assertEquals("hi application/json true", "${String(send(HttpClient.Json).getOrThrow())} $seen")

    @Test
    fun proto() = assertEquals("hi application/x-protobuf false", "${String(send(HttpClient.Proto, id = false).getOrThrow())} $seen")

    // The echoed bytes are still encoded, so decoding them back to hi checks the client's
    // encoding.
    @Test
    fun zip() = assertEquals("hi", gunzip(send(HttpClient.Zip).getOrThrow()))

    @Test
    fun zipBase64() = assertEquals("hi", gunzip(Base64.getDecoder().decode(send(HttpClient.ZipBase64).getOrThrow())))

    @Test
    fun errorStatusFails() = assertTrue(send(HttpClient.Json, "").isFailure)
}
