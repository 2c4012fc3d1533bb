/*
 * Callback that receives a chosen SearchCategory through its single method.
 */
package search;

import com.ixrevio.doctorsapp.ui.globalSearch.SearchCategory;

public interface SearchItemCallback {
    void onItemSelected(SearchCategory searchCategory);
}
