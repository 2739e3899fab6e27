package co.calnolor.moments.core;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its builder, so theme reads work on either.
 */
public interface ProtoUserPreferencesOrBuilder extends MessageLiteOrBuilder {
    /**
     * @return The enum numeric value on the wire for theme.
     */
    int getThemeValue();

    /**
     * @return The theme.
     */
    ProtoUserPreferences.ProtoAppTheme getTheme();
}
