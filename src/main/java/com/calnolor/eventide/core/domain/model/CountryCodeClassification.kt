/*
 * Two classifications, each carrying a fixed human-readable label string.
 */
package com.calnolor.eventide.core.domain.model

enum class CountryCodeClassification(val readable: String) {
    US_STATE(readable = "US State"),
    US_COUNTRY(readable = "US")
}
