/*
 * Subclass of FileProvider that adds nothing, so all of its file-sharing behavior comes from
 * FileProvider.
 */
package com.renvevik.util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider
{
}
