/*
 * ViewModel holding a mutable page number that starts at 1.
 */
package search;

import androidx.lifecycle.ViewModel;

public final class SearchViewModel extends ViewModel {

    public int page = 1;
}
