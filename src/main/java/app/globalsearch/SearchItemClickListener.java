/*
 * Click listener for a HomeSearchAdapter row that wraps the row's item in a SearchAction and
 * forwards it to the adapter's onItemClick callback. The kind number chosen at construction picks
 * which action is sent.
 */
package app.globalsearch;

import android.view.View;

import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchItem;

import kotlin.jvm.internal.Intrinsics;

public final class SearchItemClickListener implements View.OnClickListener {

    public final HomeSearchItem itemData;
    public final HomeSearchAdapter host;
    /**
     * 0 sends ArticleSelected; every other value sends DoctorSelected.
     */
    public final int kind;

    public SearchItemClickListener(HomeSearchAdapter searchAdapter, HomeSearchItem searchItem, int kind) {
        this.kind = kind;
        this.host = searchAdapter;
        this.itemData = searchItem;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HomeSearchItem searchItem = this.itemData;
        HomeSearchAdapter searchAdapter = this.host;
        // The kind is fixed per listener, so one class serves both article and doctor rows, and a
        // new action object wraps the item on each click.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(searchAdapter, "this$0");
                Intrinsics.checkNotNullParameter(searchItem, "$itemData");
                searchAdapter.onItemClick.invoke(new SearchAction.ArticleSelected(searchItem));
                return;
            default:
                Intrinsics.checkNotNullParameter(searchAdapter, "this$0");
                Intrinsics.checkNotNullParameter(searchItem, "$itemData");
                searchAdapter.onItemClick.invoke(new SearchAction.DoctorSelected(searchItem));
                return;
        }
    }
}
