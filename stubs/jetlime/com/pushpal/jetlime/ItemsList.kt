// Stand-in for the JetLime timeline library (not served by any registry here): only what this app calls.
package com.pushpal.jetlime

/** The items a [JetLimeColumn] shows, in order. */
class ItemsList<T>(val items: List<T>)
