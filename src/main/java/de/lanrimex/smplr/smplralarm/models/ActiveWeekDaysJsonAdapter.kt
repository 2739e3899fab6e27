/*
 * Converts an ActiveWeekDays to and from a JSON object whose only field is the "days" array,
 * passing the array to a List<WeekDays> adapter from the shared Moshi instance. Reading ignores
 * unknown names and rejects a null or missing "days". Writing requires a non-null value.
 */
package de.lanrimex.smplr.smplralarm.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActiveWeekDaysJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActiveWeekDays>() {
  private val options: JsonReader.Options = JsonReader.Options.of("days")

  private val listOfWeekDaysAdapter: JsonAdapter<List<WeekDays>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WeekDays::class.java), emptySet(),
      "days")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ActiveWeekDays").append(')') }

  override fun fromJson(reader: JsonReader): ActiveWeekDays {
    var days: List<WeekDays>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "days" fails here, while an empty array [] is accepted and gives an
        // empty list.
        0 -> days = listOfWeekDaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days",
            "days", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActiveWeekDays(
        days = days ?: throw Util.missingProperty("days", "days", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActiveWeekDays?) {
    // Callers that need to write nulls wrap this adapter with nullSafe() instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("days")
    listOfWeekDaysAdapter.toJson(writer, value_.days)
    writer.endObject()
  }
}
