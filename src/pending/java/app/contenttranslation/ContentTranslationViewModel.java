package app.contenttranslation;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or logic of its own.
 */
public final class ContentTranslationViewModel extends ViewModel {}
