/*
 * Wraps a ProtoUserPreferences.Builder in a DSL object so the theme can be read and set with
 * property syntax, each accessor forwarding straight to the builder. A Dsl is made only through
 * _create and turned into a message by _build. The public inline builder functions call both,
 * which is why these internal members are marked PublishedApi.
 */
package co.calnolor.moments.core

@kotlin.OptIn(kotlin.ExperimentalStdlibApi::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object ProtoUserPreferencesKt {

    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: co.calnolor.moments.core.ProtoUserPreferences.Builder
    ) {
        public companion object {
            /**
             * Keeps the given builder by reference, so every setter on the returned Dsl changes
             * that builder in place.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: co.calnolor.moments.core.ProtoUserPreferences.Builder): co.calnolor.moments.core.ProtoUserPreferencesKt.Dsl = co.calnolor.moments.core.ProtoUserPreferencesKt.Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): co.calnolor.moments.core.ProtoUserPreferences = _builder.build()

        public var theme: co.calnolor.moments.core.ProtoUserPreferences.ProtoAppTheme
            @JvmName("getTheme")
            get() = _builder.getTheme()
            @JvmName("setTheme")
            set(value) {
                _builder.setTheme(value)
            }

        /**
         * Resets theme to the field's default value rather than to the value it held before.
         */
        public fun clearTheme() {
            _builder.clearTheme()
        }
        /**
         * @return The enum numeric value on the wire for theme.
         */
        @JvmName("getThemeValue")
        public fun getThemeValue(): kotlin.Int {
            return _builder.getThemeValue()
        }
        /**
         * @param value The enum numeric value on the wire for theme to set.
         */
        @JvmName("setThemeValue")
        public fun setThemeValue(value: kotlin.Int) {
            _builder.setThemeValue(value)
        }

    }
}
