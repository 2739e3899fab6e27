/*
 * Lets DataStore keep ProtoUserPreferences as protobuf bytes: readFrom parses the whole stream,
 * and writeTo writes the message as it is.
 */
package com.calnolor.eventide.core.data.local.datastore.user.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import co.calnolor.moments.core.ProtoUserPreferences
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

/**
 * An empty store reads as the default message, whose theme is FOLLOW_SYSTEM.
 */
class ProtoUserPreferencesSerializer @Inject constructor() : Serializer<ProtoUserPreferences> {
    override val defaultValue: ProtoUserPreferences = ProtoUserPreferences.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ProtoUserPreferences =
        try {
            ProtoUserPreferences.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Malformed bytes become DataStore's CorruptionException, the type DataStore expects
            // for unreadable data, so it can report the failure or pass it to a corruption
            // handler.
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(t: ProtoUserPreferences, output: OutputStream) {
        t.writeTo(output)
    }
}
