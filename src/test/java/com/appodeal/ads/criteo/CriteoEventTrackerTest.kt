/*
 * Runs CriteoEventTracker against a local HttpServer that records each request's path, query and
 * User-Agent. The server publishes its port in a system property that @After clears; LocalHttps
 * reads it and Local forwards each call to a plain http connection on that port. Sends run on
 * ExecutorHolder.executor, so sent() waits on that executor before reading the list. answer sets
 * the status and body of every reply from then on.
 */
package com.appodeal.ads.criteo

import android.app.Application
import android.content.Context
import com.appodeal.ads.RestrictedData
import com.appodeal.ads.utils.ExecutorHolder
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLStreamHandler
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection

/**
 * The tracker's https requests go to a server on localhost: the JVM-wide URL stream handler below
 * sends every https URL there while a test runs, and refuses them otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CriteoEventTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each entry is the request URI, a space and the User-Agent, matching the strings the tests
     * build.
     */
    private val requests = mutableListOf<String>()
    private var answer = 200 to "{}"
    /**
     * Port 0 lets the system choose a free port; backlog 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            requests += "${exchange.requestURI} ${exchange.requestHeaders.getFirst("User-Agent")}"
            val body = answer.second.toByteArray()
            exchange.sendResponseHeaders(answer.first, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
        // Setting the port after start points LocalHttps at this test's server.
        System.setProperty(PORT, address.port.toString())
    }

    /**
     * These values come back in the requests as gaid, limitedAdTracking=1 and the User-Agent.
     */
    private val data = object : RestrictedData {
        override fun isLimitAdTrackingEnabled() = true
        override fun getIfa() = "ifa-1"
        override fun getHttpAgent(context: Context) = "CardsTest/1.0"
    }

    private fun sent(): List<String> {
        // Waiting on an empty task lets earlier queued sends finish first, provided the executor
        // runs tasks in order.
        ExecutorHolder.executor.submit {}.get()
        return requests
    }

    @After
    fun stop() {
        // Clearing the property makes LocalHttps refuse connections again between tests.
        System.clearProperty(PORT)
        server.stop(0)
    }

    @Test
    fun sendsLaunchActiveAndInactiveEventsOnlyAfterLaunch() {
        val factory = CriteoEventTracker.CriteoFactory()
        val tracker = factory.createTracker()

        // This onActive comes before onLaunch and sends nothing, so only three requests are
        // expected.
        tracker.onActive(context, data)
        tracker.onLaunch(context, JSONObject("""{"sender_id":"s-42"}"""), data)
        tracker.onActive(context, data)
        tracker.onInactive(context, data)

        assertEquals("criteo", factory.name)
        val query = "?gaid=ifa-1&appId=cards.davno.newyear&eventType=%s&limitedAdTracking=1 CardsTest/1.0"
        // The sender_id from the launch JSON becomes the last path segment, and each event fills
        // eventType.
        assertEquals(listOf("Launch", "Active", "Inactive").map { "/appevent/v1/s-42" + query.format(it) }, sent())
    }

    @Test
    fun nothingIsSentWithoutASenderIdOrWhileTheServerThrottles() {
        val tracker = CriteoEventTracker.CriteoFactory().createTracker()
        // A launch without sender_id sends nothing, and neither does the onActive after it.
        tracker.onLaunch(context, JSONObject("{}"), data)
        tracker.onActive(context, data)
        assertEquals(0, sent().size)

        // The launch answered with 400 is still recorded, and the Active after it is sent too.
        answer = 400 to """{"error":"bad sender"}"""
        tracker.onLaunch(context, JSONObject("""{"sender_id":"s-42"}"""), data)
        sent()
        // The throttleSec reply to Active holds back the Inactive and the next Active, so only
        // Launch and Active are recorded.
        answer = 200 to """{"throttleSec":60}"""
        tracker.onActive(context, data)
        sent()
        tracker.onInactive(context, data)
        tracker.onActive(context, data)

        assertEquals(listOf("Launch", "Active"), sent().map { it.substringAfter("eventType=").substringBefore('&') })
    }

    companion object {
        private const val PORT = "criteo.test.port"

        init {
            try {
                // URL accepts a stream handler factory only once per JVM and throws an Error on a
                // second call; returning null for other protocols keeps their default handlers.
                URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") LocalHttps else null }
            } catch (alreadySet: Error) {
                // set by this class in an earlier sandbox of the same JVM
            }
        }
    }

    private object LocalHttps : URLStreamHandler() {
        override fun openConnection(url: URL): HttpsURLConnection {
            // Without the property no test is running, and the connection is refused.
            val port = System.getProperty(PORT) ?: throw IOException("tests reach no outside address: $url")
            // The https URL's path and query are reused on http to the loopback port.
            return Local(url, URL("http", "127.0.0.1", port.toInt(), url.file).openConnection() as HttpURLConnection)
        }
    }

    /**
     * Forwards only the connection calls listed here; the certificate methods return empty values
     * because the http connection has no TLS.
     */
    private class Local(url: URL, val http: HttpURLConnection) : HttpsURLConnection(url) {
        override fun connect() = http.connect()
        override fun disconnect() = http.disconnect()
        override fun usingProxy() = false
        override fun setRequestMethod(method: String) { http.requestMethod = method }
        override fun setRequestProperty(key: String, value: String?) = http.setRequestProperty(key, value)
        override fun getResponseCode() = http.responseCode
        override fun getInputStream() = http.inputStream!!
        override fun getErrorStream() = http.errorStream
        override fun getCipherSuite() = "none"
        override fun getLocalCertificates(): Array<Certificate>? = null
        override fun getServerCertificates() = arrayOf<Certificate>()
    }
}
