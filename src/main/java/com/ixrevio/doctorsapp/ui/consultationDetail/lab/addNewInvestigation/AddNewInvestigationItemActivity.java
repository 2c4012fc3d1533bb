/*
 * Lets the user pick one investigation from a paged, searchable list. onCreate inflates the form
 * binding, and onPostCreate then sets the toolbar, builds the SuggestionAdapter, attaches the
 * dropdown and submit listeners and loads page 1 with an empty term. Each load's result goes to
 * InvestigationResultHandler, which appends rows to the shared adapter and writes lastPage,
 * isLoading and isLastPageReached back onto this activity. Picking a row stores
 * selectedInvestigation, shows its name in the dropdown and dismisses the current bottom sheet.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarFormBinding;
import app.common.UtilsKt;
import app.imagezoom.BaseActivity;
import app.labs.investigation.InvestigationDataSuspendLambdaKt;
import app.labs.investigation.InvestigationScrollListener;
import app.labs.investigation.SearchTextHandler;
import app.labs.investigation.InvestigationViewModel;
import app.labs.investigation.SuggestionAdapter;
import app.listeners.ClickActionListener;
import app.listeners3.DispatchingClickListener;

import kotlin.Unit;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AddNewInvestigationItemActivity extends BaseActivity {
  public static final int DEFAULT_VALUE;

  /**
   * Shared by every load and every sheet, it accumulates rows across pages. It must exist before
   * the first result arrives, or InvestigationResultHandler skips the append.
   */
  public SuggestionAdapter adapter;
  public int page = 1;

  public ToolbarFormBinding binding;

  public GetInvestigationDataModel selectedInvestigation;

  /**
   * Holds the most recently shown sheet; each showInvestigationSheet call replaces it, and the
   * selection handler dismisses only this one.
   */
  public BottomSheetDialog bottomDialog;

  /**
   * The latest search subscription, kept so onDestroy can dispose it if the activity ends while a
   * sheet is open.
   */
  private io.reactivex.rxjava3.disposables.Disposable searchDisposable;

  public boolean isLoading;

  /**
   * Set by InvestigationResultHandler when a page comes back empty or the requested page is at or
   * past lastPage.
   */
  public boolean isLastPageReached;

  public final ViewModelLazy viewModel;

  public int initialPage;

  /**
   * Last page number reported by the server; it stays 0 until a successful response with a last
   * page is handled.
   */
  public int lastPage;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Loads investigations for the provided search term and page and observes the result.
   *
   * @param searchTerm The search criteria for investigations.
   * @param page The current page number for pagination.
   * @param layout The layout to manage when the list is empty (e.g., show placeholder view).
   * @param recyclerView The RecyclerView to display the investigation list.
   */
  public final void loadInvestigations(final String searchTerm, final int page, final LinearLayout layout, final RecyclerView recyclerView) {
    // makes sure the view model is created
    viewModel.getValue();
    // Each call builds a new LiveData for this term and page. Observing it with the activity as
    // owner keeps the observer only for the activity's lifetime, and the handler captures page so
    // it can compare it with lastPage.
    LiveData investigationLiveData = UtilsKt.liveDataOf(InvestigationDataSuspendLambdaKt.getInvestigationData(searchTerm, page));

    investigationLiveData.observe(this, new LiveDataObserverWrapper(new InvestigationResultHandler(this, layout, recyclerView, page)));

  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated with no parent and not attached, then set as the content view. binding must be
    // assigned here, because onPostCreate and the selection handler throw if it is still unset.
    final ToolbarFormBinding inflate = (ToolbarFormBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_add_new_investigation_item, (ViewGroup) null, false, null);
    Intrinsics.checkNotNullExpressionValue((Object) inflate, "inflate(...)");
    this.binding = inflate;
    final View root = inflate.getRoot();
    Intrinsics.checkNotNullExpressionValue((Object) root, "getRoot(...)");
    this.setContentView(root);
  }

  /**
   * Runs after onCreate() and allows UI setup.
   */
  @Override
  public final void onPostCreate(final Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    final ToolbarFormBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    this.setSupportActionBar(binding.toolbar);
    final ActionBar supportActionBar = this.getSupportActionBar();

    final class ModelSelectionHandler extends Lambda implements Function1 {
      @Override
      public final Object invoke(final Object o) {
        final GetInvestigationDataModel getInvestigationDataModel = (GetInvestigationDataModel) o;
        Intrinsics.checkNotNullParameter((Object) getInvestigationDataModel, "item");

        final AddNewInvestigationItemActivity activity = AddNewInvestigationItemActivity.this;
        activity.selectedInvestigation = getInvestigationDataModel;
        ToolbarFormBinding binding = activity.binding;
        final String s = "binding";
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException(s);
          throw null;
        }
        binding.specialtyDropdown.setText((CharSequence) getInvestigationDataModel.getName());

        // Throws if showInvestigationSheet has not yet assigned a dialog.
        final BottomSheetDialog bottomSheetDialog = activity.bottomDialog;
        if (bottomSheetDialog == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBottomDialog");
          throw null;
        }
        bottomSheetDialog.dismiss();

        return Unit.INSTANCE;
      }

      ModelSelectionHandler() {
        super(1);
      }
    }

    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }
    // The adapter is built before the first load so that the result handler finds it and appends
    // page 1.
    this.adapter = new SuggestionAdapter((Function1) new ModelSelectionHandler());
    ToolbarFormBinding formBinding = this.binding;
    if (formBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ClickActionListener clickActionListener = new ClickActionListener(this, 14);
    formBinding.specialtyDropdown.setOnClickListener(clickActionListener);
    formBinding = this.binding;
    if (formBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(this, 13);
    formBinding.submitButton.setOnClickListener(dispatchingClickListener);
    // First load, for page 1 with an empty term. Layout and list are null, so the handler fills
    // the adapter but leaves view visibility alone.
    this.loadInvestigations("", 1, (LinearLayout)null, (RecyclerView)null);
  }

  /**
   * The investigations sheet the dropdown opens: a search field, the lab's investigations page by page
   * (SearchTextHandler restarts them for each settled text, InvestigationScrollListener loads the next
   * page at the end of the list) and an empty state. A picked row goes to ModelSelectionHandler.
   */
  public final void showInvestigationSheet() {
    View view = getLayoutInflater().inflate(R.layout.bottomsheet_drug, null, false);
    BottomSheetDialog dialog = new BottomSheetDialog(this);
    dialog.setContentView(view);
    this.bottomDialog = dialog;
    com.google.android.material.textfield.TextInputEditText search = view.findViewById(R.id.etSearch);
    RecyclerView list = view.findViewById(R.id.rcvDrug);
    LinearLayout empty = view.findViewById(R.id.llNoData1);
    ((android.widget.TextView) view.findViewById(R.id.txtTitle)).setText(R.string.please_enter_investigation);
    list.setAdapter(this.adapter);
    list.addOnScrollListener(new InvestigationScrollListener(empty, list, search, this));
    SearchTextHandler onSearch = new SearchTextHandler(empty, list, search, this);
    // Text changes are debounced by 500 ms, so typing "bl" then "blo" within that window searches
    // only "blo". Debounce emits on RxJava's computation scheduler, hence observeOn the main
    // thread before the handler touches views.
    final io.reactivex.rxjava3.disposables.Disposable sub = discussion.TextChangesKt.textChanges(search).debounce(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(text -> onSearch.invoke(text.toString()));
    this.searchDisposable = sub;
    // Disposing on dismiss stops this sheet's search subscription along with the sheet;
    // searchDisposable keeps only the latest one.
    dialog.setOnDismissListener(d -> sub.dispose());
    dialog.show();
  }

  public AddNewInvestigationItemActivity() {
    super();
    final ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
    // ViewModelLazy creates InvestigationViewModel on the first getValue. It uses the activity's
    // store, default factory and default creation extras, each supplied by one of the three
    // providers.
    this.viewModel = (ViewModelLazy) new ViewModelLazy(Reflection.getOrCreateKotlinClass(InvestigationViewModel.class), (Function0) (new ViewModelStoreProvider(this)), (Function0) viewModelFactoryProvider, (Function0) (new CreationExtrasProvider(this)));
    this.initialPage = 1;
  }

  @Override
  protected void onDestroy() {
    // Null until a sheet has been shown.
    if (this.searchDisposable != null) {
      this.searchDisposable.dispose();
    }
    super.onDestroy();
  }

  @Override
  public final boolean onSupportNavigateUp() {
    // Up navigation behaves like the back button.
    this.onBackPressed();
    return true;
  }
}
