/*
 * Pairs each notification choice's display label with its day count, from 0 up to 30.
 */
package com.calnolor.eventide.core.domain.model

enum class NotificationDays(val text: String, val value: Int ) {

    ON_EVENT_DAY (text="On Event day", value=0 ),
    ONE_DAY_BEFORE (text="1 day before", value= 1),
    THREE_DAYS_BEFORE (text="3 days before", value=3 ),
    WEEK_BEFORE (text="Week before", value=7),
    FIFTEEN_DAYS_BEFORE(text="15 days before", value=15),
    MONTH_BEFORE(text="Month before", value=30);

    /**
     * toString gives the label, so adapters show "Week before", not WEEK_BEFORE.
     */
    override fun toString() = this.text

}
