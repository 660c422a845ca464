/*
 * Builds clients that differ only in their Content-Type header and in how the body is transformed
 * before sending: unchanged, gzipped, or gzipped then Base64-encoded.
 */
package com.appodeal.ads.network.httpclients

import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.GZIPOutputStream

internal object HttpClientFactory {
    fun json() = NetworkClient("application/json")

    fun proto() = NetworkClient("application/x-protobuf")

    fun zip() = NetworkClient("application/gzip", ::gzip)

    fun zipBase64() = NetworkClient("text/plain") { Base64.getEncoder().encode(gzip(it)) }

    /**
     * The gzip stream is closed by use before toByteArray runs, so the gzip trailer is already in
     * the buffer.
     */
    private fun gzip(data: ByteArray) =
        ByteArrayOutputStream().also { GZIPOutputStream(it).use { gz -> gz.write(data) } }.toByteArray()
}
