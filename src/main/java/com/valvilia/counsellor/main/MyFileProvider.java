/*
 * Subclasses FileProvider with no changes, giving the app a provider class of its own.
 */
package com.valvilia.counsellor.main;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
