/*
 * Converts an ActiveAlarmList to and from a JSON object holding a single "alarmItems" array.
 * Reading walks the object's names, hands the array to a list adapter taken from the shared Moshi
 * instance, skips unknown names, and fails if the array is null or absent. Writing emits that one
 * field.
 */
package de.lanrimex.smplr.smplralarm.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActiveAlarmListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActiveAlarmList>() {
  /**
   * selectName returns 0 for "alarmItems" and -1 for any other name, which picks the when branch
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alarmItems")

  private val listOfAlarmItemAdapter: JsonAdapter<List<AlarmItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlarmItem::class.java),
      emptySet(), "alarmItems")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ActiveAlarmList").append(')') }

  override fun fromJson(reader: JsonReader): ActiveAlarmList {
    var alarmItems: List<AlarmItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> alarmItems = listOfAlarmItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("alarmItems", "alarmItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the key, such as {}, ends here with a missing-property error rather than
    // an empty list.
    return ActiveAlarmList(
        alarmItems = alarmItems ?: throw Util.missingProperty("alarmItems", "alarmItems", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActiveAlarmList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alarmItems")
    listOfAlarmItemAdapter.toJson(writer, value_.alarmItems)
    writer.endObject()
  }
}
