/*
 * Converts OffsetDateTime to and from a JSON string in full ISO offset form. Fractional seconds
 * are kept when present, and the offset is written with a colon. Both directions use the same
 * formatter, so a written value reads back equal, and the descriptor marks it as a primitive
 * string.
 */
package com.fensanix.kegel.api.util

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Serial name of [IsoOffsetDateTimeFullSerializer.descriptor]
private const val FULL_DESCRIPTOR_SERIAL_NAME = "IsoOffsetDateTimeFull"

object IsoOffsetDateTimeFullSerializer : KSerializer<OffsetDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            FULL_DESCRIPTOR_SERIAL_NAME,
            PrimitiveKind.STRING,
        )

    // DateTimeFormatter.ISO_OFFSET_DATE_TIME is thread safe format
    // that supports nanoseconds as well as seconds
    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    override fun serialize(
        encoder: Encoder,
        value: OffsetDateTime,
    ) =
        encoder.encodeString(
            value.format(formatter),
        )

    /**
     * Throws DateTimeParseException when the string has no offset: 2022-02-08T04:30:11 fails,
     * while 2022-02-08T04:30:11.5+02:00 parses.
     */
    override fun deserialize(decoder: Decoder): OffsetDateTime =
        OffsetDateTime.parse(
            decoder.decodeString(),
            formatter,
        )
}
