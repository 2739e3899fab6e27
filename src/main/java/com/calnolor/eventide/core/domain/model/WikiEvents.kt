package com.calnolor.eventide.core.domain.model

/**
 * The feed's answer: each category ("selected", "births", "deaths", "events", "holidays") with its
 * entries.
 */
class WikiEvents : HashMap<String, List<EventGroup>>()
