/*
 * Tests SubdomainService against the crt.sh stub, started once for the class as a separate Java
 * process. Each lookup test first points the shared, mutable baseUrl at the address it wants.
 * Results come back as a Result holding either the names found, twelve standard prefixes on the
 * apex when nothing is found, or a failure message.
 */
package com.selretro.app.util

import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test

class SubdomainServiceTest {
    companion object {
        private lateinit var stub: Process
        private lateinit var stubUrl: String

        @BeforeClass
        @JvmStatic
        fun startStub() {
            val java = File(System.getProperty("java.home"), "bin/java").path
            stub = ProcessBuilder(java, "stubs/CrtShStub.java", "0").start()
            // The stub prints this line only after its server has started, so reading it also
            // waits until requests can be answered.
            stubUrl = stub.inputStream.bufferedReader().readLine().substringAfter("listening on ")
        }

        @AfterClass
        @JvmStatic
        fun stopStub() = stub.destroy()
    }

    private val standardNames = listOf(
        "admin", "api", "app", "cdn", "dev", "m", "mail", "pay", "portal", "secure", "staging", "www"
    )

    @Test
    fun readsNamesFromCertificateRecords() = runBlocking {
        SubdomainService.baseUrl = stubUrl
        // Expects the scheme, path and upper case dropped from the input, and the names in
        // alphabetical order with the apex itself included.
        assertEquals(
            listOf("api.example.com", "example.com", "mail.example.com", "shop.example.com", "www.example.com"),
            SubdomainService.findSubdomains("https://Example.com/some/path").getOrThrow()
        )
    }

    @Test
    fun fallsBackToStandardNamesWhenNothingIsFound() = runBlocking {
        SubdomainService.baseUrl = stubUrl
        assertEquals(standardNames.map { "$it.unknown.net" }, SubdomainService.findSubdomains("unknown.net").getOrThrow())
        // ServerSocket(0) takes a free port and closes it again, so nothing is expected to answer
        // there. The service must then fall back to the standard names as it does for an empty
        // answer.
        SubdomainService.baseUrl = "http://localhost:" + ServerSocket(0).use { it.localPort }
        assertEquals(standardNames.map { "$it.example.com" }, SubdomainService.findSubdomains("example.com").getOrThrow())
    }

    @Test
    fun rejectsNamesWithoutADot() = runBlocking {
        // The empty string fails the same check as a dotless name.
        for (input in listOf("localhost", "")) {
            val message = SubdomainService.findSubdomains(input).exceptionOrNull()?.message
            assertEquals("Please enter a valid apex domain (e.g. google.com)", message)
        }
    }
}
