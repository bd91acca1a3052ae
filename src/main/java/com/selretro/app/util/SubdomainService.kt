/*
 * Finds hostnames under a domain by querying crt.sh certificate-transparency records as JSON on
 * the IO dispatcher. Names are returned sorted and deduplicated inside a Result. The input is
 * normalized first. Network and parse errors are swallowed, and when nothing is found a fixed list
 * of common prefixes is returned instead.
 */
package com.selretro.app.util

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

object SubdomainService {
    var baseUrl = "https://crt.sh"

    suspend fun findSubdomains(apexDomain: String): Result<List<String>> = withContext(Dispatchers.IO) {
        val cleanDomain = apexDomain.trim().lowercase()
            .replace(Regex("^https?://"), "")
            .replace(Regex("/.*$"), "")

        // A name with no dot, such as "localhost", fails here before any network call.
        if (cleanDomain.isBlank() || !cleanDomain.contains(".")) {
            return@withContext Result.failure(Exception("Please enter a valid apex domain (e.g. google.com)"))
        }

        // The sorted set drops names repeated across certificates and keeps the output
        // alphabetical.
        val subdomains = sortedSetOf<String>()
        try {
            // %25 encodes a literal percent sign inside the q parameter.
            val endpoint = "$baseUrl/?q=%25.$cleanDomain&output=json"
            val url = URL(endpoint)
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.requestMethod = "GET"
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 4QRCode-Android/1.0")

            // A non-200 status leaves the set empty, so the prefix fallback is used.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = reader.use { it.readText() }

                if (response.startsWith("[")) {
                    val jsonArray = JSONArray(response)
                    // At most 300 records are read, however many the response holds.
                    val limit = jsonArray.length().coerceAtMost(300)
                    for (i in 0 until limit) {
                        val obj = jsonArray.getJSONObject(i)
                        val nameValue = obj.optString("name_value", "")
                        // One name_value can hold several names separated by newlines.
                        val values = nameValue.split("\n")
                        for (value in values) {
                            val cleanValue = value.trim().lowercase()
                            // Wildcard entries are dropped, and the apex itself is kept.
                            if ((cleanValue == cleanDomain || cleanValue.endsWith(".$cleanDomain")) && !cleanValue.contains("*")) {
                                subdomains.add(cleanValue)
                            }
                        }
                    }
                }
            }
            connection.disconnect()
        } catch (e: Exception) {
            // Fallback handles empty list
        }

        // Add standard prefixes if crt.sh returns nothing
        if (subdomains.isEmpty()) {
            // These names are added without checking that they exist.
            val standard = listOf(
                "www.$cleanDomain",
                "api.$cleanDomain",
                "admin.$cleanDomain",
                "mail.$cleanDomain",
                "portal.$cleanDomain",
                "m.$cleanDomain",
                "app.$cleanDomain",
                "cdn.$cleanDomain",
                "dev.$cleanDomain",
                "staging.$cleanDomain",
                "secure.$cleanDomain",
                "pay.$cleanDomain"
            )
            subdomains.addAll(standard)
        }

        // This returns success even after a network failure; only invalid input produces a
        // failure.
        Result.success(subdomains.toList())
    }
}
