/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.ixrevio.doctorsapp;

import androidx.core.content.FileProvider;

public final class IxrevioFileProvider extends FileProvider {
}
