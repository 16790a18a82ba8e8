package com.ralnevan.annotations.proguard;

/**
 * Marks a class that belongs to the library's public API, so that obfuscation keeps its name.
 */
public @interface PublicAPI {
}
