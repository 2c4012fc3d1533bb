/*
 * Click listener for a SearchResultsAdapter row that wraps the row's HomeSearchItem in a
 * SearchAction chosen by its kind and passes it to the adapter's onItemClick callback. The adapter
 * builds it with kind 0 for article rows and 1 for doctor rows.
 */
package app.globalsearch;

import android.view.View;

import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchItem;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultClickListener implements View.OnClickListener {

    public final HomeSearchItem itemData;
    public final SearchResultsAdapter host;
    /**
     * Only 0 is matched explicitly; 1 or any other value falls to DoctorSelected.
     */
    public final int kind;

    public SearchResultClickListener(SearchResultsAdapter searchResultsAdapter, HomeSearchItem searchItem, int kind) {
        this.kind = kind;
        this.host = searchResultsAdapter;
        this.itemData = searchItem;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HomeSearchItem searchItem = this.itemData;
        SearchResultsAdapter searchResultsAdapter = this.host;
        switch (kind) {
            case 0:
                // The checks reject a null adapter or item, and the action is then delivered to
                // the callback directly within this click.
                Intrinsics.checkNotNullParameter(searchResultsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(searchItem, "$itemData");
                searchResultsAdapter.onItemClick.invoke(new SearchAction.ArticleSelected(searchItem));
                return;
            default:
                Intrinsics.checkNotNullParameter(searchResultsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(searchItem, "$itemData");
                searchResultsAdapter.onItemClick.invoke(new SearchAction.DoctorSelected(searchItem));
                return;
        }
    }
}
