package co.calnolor.moments.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProtoUserPreferences extends GeneratedMessageLite<ProtoUserPreferences, ProtoUserPreferences.Builder> implements ProtoUserPreferencesOrBuilder {
    private static final ProtoUserPreferences DEFAULT_INSTANCE;
    private static volatile Parser<ProtoUserPreferences> PARSER;

    public static final int THEME_FIELD_NUMBER = 1;
    private int theme_;

    static {
        DEFAULT_INSTANCE = new ProtoUserPreferences();
        GeneratedMessageLite.registerDefaultInstance(ProtoUserPreferences.class, DEFAULT_INSTANCE);
    }

    public enum ProtoAppTheme implements Internal.EnumLite {
        /**
         * <code>FOLLOW_SYSTEM = 0;</code>
         */
        FOLLOW_SYSTEM(0),
        /**
         * <code>LIGHT = 1;</code>
         */
        LIGHT(1),
        /**
         * <code>DARK = 2;</code>
         */
        DARK(2),
        UNRECOGNIZED(-1);

        /**
         * <code>FOLLOW_SYSTEM = 0;</code>
         */
        public static final int FOLLOW_SYSTEM_VALUE = 0;
        /**
         * <code>LIGHT = 1;</code>
         */
        public static final int LIGHT_VALUE = 1;
        /**
         * <code>DARK = 2;</code>
         */
        public static final int DARK_VALUE = 2;

        private static final Internal.EnumLiteMap<ProtoAppTheme> internalValueMap =
                new Internal.EnumLiteMap<ProtoAppTheme>() {
                    @Override
                    public ProtoAppTheme findValueByNumber(int number) {
                        return ProtoAppTheme.forNumber(number);
                    }
                };

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ProtoAppTheme valueOf(final int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ProtoAppTheme forNumber(final int value) {
            switch (value) {
                case 0:
                    return ProtoAppTheme.FOLLOW_SYSTEM;
                case 1:
                    return ProtoAppTheme.LIGHT;
                case 2:
                    return ProtoAppTheme.DARK;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ProtoAppTheme>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ProtoAppThemeVerifier.INSTANCE;
        }

        private static final class ProtoAppThemeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ProtoAppThemeVerifier();

            private ProtoAppThemeVerifier() {
            }

            @Override
            public boolean isInRange(final int number) {
                return ProtoAppTheme.forNumber(number) != null;
            }
        }

        private final int value;

        ProtoAppTheme(final int value) {
            this.value = value;
        }
    }

    private ProtoUserPreferences() {
    }

    /**
     * @return The enum numeric value on the wire for theme.
     */
    @Override
    public int getThemeValue() {
        return this.theme_;
    }

    /**
     * @return The theme.
     */
    @Override
    public ProtoAppTheme getTheme() {
        ProtoAppTheme result =
                ProtoAppTheme.forNumber(this.theme_);
        return result == null ? ProtoAppTheme.UNRECOGNIZED : result;
    }

    /**
     * @param value The enum numeric value on the wire for theme.
     */
    private void setThemeValue(final int value) {
        this.theme_ = value;
    }

    /**
     * @param value The theme to set.
     */
    private void setTheme(final ProtoAppTheme value) {
        this.theme_ = value.getNumber();
    }

    private void clearTheme() {
        this.theme_ = 0;
    }

    public static ProtoUserPreferences parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtoUserPreferences parseFrom(ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoUserPreferences parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtoUserPreferences parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoUserPreferences parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtoUserPreferences parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoUserPreferences parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtoUserPreferences parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtoUserPreferences parseDelimitedFrom(final InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtoUserPreferences parseDelimitedFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtoUserPreferences parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtoUserPreferences parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ProtoUserPreferences prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoUserPreferences, Builder> implements ProtoUserPreferencesOrBuilder {
        // Construct using co.calnolor.moments.core.ProtoUserPreferences.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * @return The enum numeric value on the wire for theme.
         */
        @Override
        public int getThemeValue() {
            return instance.getThemeValue();
        }

        /**
         * @param value The enum numeric value on the wire for theme.
         * @return This builder for chaining.
         */
        public Builder setThemeValue(int value) {
            copyOnWrite();
            instance.setThemeValue(value);
            return this;
        }

        /**
         * @return The theme.
         */
        @Override
        public ProtoAppTheme getTheme() {
            return instance.getTheme();
        }

        /**
         * @param value The theme to set.
         * @return This builder for chaining.
         */
        public Builder setTheme(ProtoAppTheme value) {
            copyOnWrite();
            instance.setTheme(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearTheme() {
            copyOnWrite();
            instance.clearTheme();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            final MethodToInvoke method,
            final Object arg0, final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProtoUserPreferences();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "theme_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ProtoUserPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoUserPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ProtoUserPreferences>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ProtoUserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<ProtoUserPreferences> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
