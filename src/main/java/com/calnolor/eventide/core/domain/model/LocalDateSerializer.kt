/*
 * Converts LocalDate to and from year-month-day text for kotlinx.serialization, using the same ISO
 * formatter for writing and reading.
 */
package com.calnolor.eventide.core.domain.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
class LocalDateSerializer : KSerializer<LocalDate> {

    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * Declared as a STRING primitive, so formats store the date as plain text under this unique
     * serial name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "java.time.LocalDate",
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: LocalDate) {
        val dateString = value.format(formatter)
        encoder.encodeString(dateString)
    }

    /**
     * LocalDate.parse throws DateTimeParseException when the text is not an ISO local date, so bad
     * input fails decoding instead of producing a default.
     */
    override fun deserialize(decoder: Decoder): LocalDate {
        return LocalDate.parse(
            decoder.decodeString(),
            formatter
        )
    }

}
