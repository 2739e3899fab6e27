/*
 * Entry points for the preferences DSL: one starts from a new empty builder, the other from the
 * builder of an existing message. Both run the block on it, then build a new message.
 */
@file:JvmName("ProtoUserPreferencesKtKt")

package co.calnolor.moments.core

@kotlin.jvm.JvmName("-initializeprotoUserPreferences")
public inline fun protoUserPreferences(block: co.calnolor.moments.core.ProtoUserPreferencesKt.Dsl.() -> kotlin.Unit): co.calnolor.moments.core.ProtoUserPreferences =
    co.calnolor.moments.core.ProtoUserPreferencesKt.Dsl._create(co.calnolor.moments.core.ProtoUserPreferences.newBuilder()).apply { block() }._build()

/**
 * Works on toBuilder(), so the receiver stays unchanged and only the returned message carries the
 * block's edits.
 */
public inline fun ProtoUserPreferences.copy(block: co.calnolor.moments.core.ProtoUserPreferencesKt.Dsl.() -> kotlin.Unit): co.calnolor.moments.core.ProtoUserPreferences =
    co.calnolor.moments.core.ProtoUserPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
