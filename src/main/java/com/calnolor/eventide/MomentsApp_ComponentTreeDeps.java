/*
 * Empty marker class that declares no members or behaviour of its own.
 */
package com.calnolor.eventide;

public final class MomentsApp_ComponentTreeDeps {
}
