/*
 * Converts an AlarmItem to and from a flat JSON object with seven fields, passing each value to an
 * adapter taken from the shared Moshi instance. Reading stores each field in a nullable local as
 * its name appears, in any order, and skips unknown names. Once the object closes, every field
 * must have been seen, so a partial object fails. Writing emits all seven fields in declaration
 * order. The JSON form of the date and weekday list comes from whatever adapters that Moshi
 * instance supplies.
 */
package de.lanrimex.smplr.smplralarm.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class AlarmItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlarmItem>() {
  /**
   * The position of each name sets the selectName result, from "requestId" as 0 through
   * "infoPairs" as 6. The numbers in the when branches must match this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId", "hour", "minute",
      "date", "weekDays", "isActive", "infoPairs")

  /**
   * A single Int adapter serves requestId, hour and minute, and its name argument only labels
   * error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "requestId")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "date")

  private val listOfWeekDaysAdapter: JsonAdapter<List<WeekDays>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WeekDays::class.java), emptySet(),
      "weekDays")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActive")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "infoPairs")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AlarmItem").append(')') }

  override fun fromJson(reader: JsonReader): AlarmItem {
    // A null local means the field has not been read yet. If a name appears twice, the later value
    // overwrites the earlier one.
    var requestId: Int? = null
    var hour: Int? = null
    var minute: Int? = null
    var date: LocalDate? = null
    var weekDays: List<WeekDays>? = null
    var isActive: Boolean? = null
    var infoPairs: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null such as "requestId": null throws here. A key that is absent altogether
        // is caught only after endObject.
        0 -> requestId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)
        1 -> hour = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "hour",
            reader)
        2 -> minute = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minute", "minute",
            reader)
        3 -> date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        4 -> weekDays = listOfWeekDaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weekDays",
            "weekDays", reader)
        5 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
            "isActive", reader)
        6 -> infoPairs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoPairs",
            "infoPairs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are checked in this order, so with both requestId and hour absent, the error
    // names requestId.
    return AlarmItem(
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
        hour = hour ?: throw Util.missingProperty("hour", "hour", reader),
        minute = minute ?: throw Util.missingProperty("minute", "minute", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        weekDays = weekDays ?: throw Util.missingProperty("weekDays", "weekDays", reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
        infoPairs = infoPairs ?: throw Util.missingProperty("infoPairs", "infoPairs", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null, unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AlarmItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    intAdapter.toJson(writer, value_.requestId)
    writer.name("hour")
    intAdapter.toJson(writer, value_.hour)
    writer.name("minute")
    intAdapter.toJson(writer, value_.minute)
    writer.name("date")
    localDateAdapter.toJson(writer, value_.date)
    writer.name("weekDays")
    listOfWeekDaysAdapter.toJson(writer, value_.weekDays)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("infoPairs")
    stringAdapter.toJson(writer, value_.infoPairs)
    writer.endObject()
  }
}
