/*
 * Declares an empty class with no fields or methods.
 */
package com.ixleno.original.tts;

public class TtsPlaceholder {
}
