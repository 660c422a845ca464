/*
 * Sends one blocking HTTP request per enqueue call over HttpURLConnection. The configured encoder
 * is applied to any body, and the raw response bytes go to the caller's parser. Any exception,
 * including connection errors, timeouts and error statuses raised when the response is read,
 * becomes a failed Result through runCatching.
 */
package com.appodeal.ads.network.httpclients

import com.appodeal.ads.network.HttpClient
import com.appodeal.ads.network.Networking
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

internal class NetworkClient(
    private val mediaType: String,
    private val encode: (ByteArray) -> ByteArray = { it },
) : Networking {
    override fun <Response> enqueue(
        method: HttpClient.Method,
        url: String,
        body: ByteArray?,
        parser: (data: ByteArray) -> Response,
        requestTimeout: Long,
        useUniqueRequestId: Boolean,
    ) = runCatching {
        with(URL(url).openConnection() as HttpURLConnection) {
            requestMethod = method.name
            // The same millisecond value limits both connecting and each read, so 5000 allows five
            // seconds for each.
            connectTimeout = requestTimeout.toInt()
            readTimeout = requestTimeout.toInt()
            setRequestProperty("Content-Type", mediaType)
            if (useUniqueRequestId) setRequestProperty("X-Request-ID", UUID.randomUUID().toString())
            if (body != null) {
                doOutput = true
                // The body is encoded only here, so the Content-Type set above describes the
                // encoded bytes rather than the caller's bytes.
                outputStream.use { it.write(encode(body)) }
            }
            // Reading inputStream sends the request and throws for an error status, which
            // runCatching turns into a failure.
            parser(inputStream.use { it.readBytes() })
        }
    }
}
