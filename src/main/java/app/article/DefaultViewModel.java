/*
 * An empty ViewModel that holds no state and adds no behaviour.
 */
package app.article;

import androidx.lifecycle.ViewModel;

public final class DefaultViewModel extends ViewModel {
}
