// Alarm model: the days of the week an alarm can repeat on, stored by name in the alarm JSON.
package de.lanrimex.smplr.smplralarm.models

enum class WeekDays {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
