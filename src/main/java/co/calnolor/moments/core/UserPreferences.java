/*
 * Holds extension registration for these messages; registerAllExtensions adds nothing to the
 * registry.
 */
package co.calnolor.moments.core;

import com.google.protobuf.ExtensionRegistryLite;

public final class UserPreferences {
    private UserPreferences() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
