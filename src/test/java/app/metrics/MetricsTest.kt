/*
 * Plain JUnit checks on the metrics code. MetricsMonitor groups recorded counts and values by tag
 * set, AtomicCounter merges counts past the Int range, and Monitoring uploads to a local JDK
 * HttpServer. Each recorder's drain returns its accumulated text and resets it, so a second drain
 * gives an empty string.
 */
package app.metrics

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class MetricsTest {
    @Test
    fun countsAndValuesGoToTheRegistryOfTheirTagsWithTheMonitorTags() {
        val monitor = MetricsMonitor("service=App")
        val recorder = monitor.getRecorder("sex=m,country=US")
        recorder.incrementCount("e2_click", 1)
        recorder.incrementCount("e2_click", 2)
        recorder.incrementCount("bad name!", 1)
        recorder.recordValue("e2_time", 40.0, MetricTags.MILLI_SECOND)
        recorder.recordValue("e2_time", 10.0, MetricTags.MILLI_SECOND)

        // The monitor tags and recorder tags merge into one registry key. Each tag is prefixed
        // with d. and sorted by name: country, service, sex.
        val registry = monitor.registries["d.country=US,d.service=App,d.sex=m"]!!
        // Only two recorders exist, because the name with a space and ! got none.
        assertEquals(setOf("e2_click", "e2_time"), registry.recorders.keys)
        // The two click increments add up: 1 + 2 = 3.
        assertEquals("3", registry.recorders["e2_click"]!!.drain())
        assertEquals("", registry.recorders["e2_click"]!!.drain())
        // Two values, 40 and 10, give count 2, sum 50.0, min 10.0 and max 40.0.
        assertEquals("count=2,sum=50.0,min=10.0,max=40.0,unit=MILLI_SECOND", registry.recorders["e2_time"]!!.drain())
    }

    @Test
    fun mergeAddsCountsBeyondIntRangeAndEmptiesTheOther() {
        // Two increments of Int.MAX_VALUE give 4294967294. Merged with 5, that becomes 4294967299,
        // past the Int range. Merging also empties big.
        val big = AtomicCounter().apply { increment(Int.MAX_VALUE); increment(Int.MAX_VALUE) }
        val counter = AtomicCounter().apply { increment(5) }
        counter.merge(big)
        assertEquals("4294967299", counter.drain())
        assertEquals("", big.drain())
    }

    @Test
    fun flushUploadsOnlyOnceEnabledAndClearsTheRegistries() {
        val bodies = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            bodies.add(exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            // System properties point the uploads at the local server's port and path and set a
            // flush interval of 3600.
            System.setProperty("tpmonitoring.endpoint", "http://127.0.0.1:${server.address.port}")
            System.setProperty("tpmonitoring.contextpath", "/putmetric")
            System.setProperty("tpmonitoring.flush.interval", "3600")
            Monitoring.init(null, "App", "id", "key")
            val recorder = Monitoring.activeMonitor.getRecorder("country=US")

            recorder.incrementCount("e2_open", 1)
            // No body arrives within 300 ms of the first increment.
            assertEquals(null, bodies.poll(300, TimeUnit.MILLISECONDS))

            FlushTask().run()
            recorder.incrementCount("e2_open", 1)
            // The body that arrives carries both increments as one line: the name, the tags, then
            // the count 2.
            assertEquals("e2_open d.country=US,d.service=App 2\n", bodies.poll(10, TimeUnit.SECONDS))
            // After the upload, the monitor holds no registries.
            assertTrue(Monitoring.activeMonitor.registries.isEmpty())
        } finally {
            server.stop(0)
        }
    }
}
