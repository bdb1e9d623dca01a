/*
 * Provides a subclass of AndroidX FileProvider that adds no behaviour of its own.
 */
package com.ixleno.original.manager.providers;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
