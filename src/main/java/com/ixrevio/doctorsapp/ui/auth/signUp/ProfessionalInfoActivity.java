/*
 * Signup screen for professional details: specialties from the intent, two single-file uploads, up
 * to three extra document rows, up to three hospital rows and a country loaded at start. File
 * picks go through pickState: showFileMenu hands a target state to the menu's click dispatcher,
 * and a result from onImageSelected (gallery) or onUploadFinished (camera) goes to
 * handleFileSelected, which acts on the state and then resets it to IdlePick. The row adapters
 * send clicks to ItemClickHandler and HospitalClickHandler, which change the same documents and
 * hospitals lists the adapters were given. Trimmed getters read the form fields for submit.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.country.CountryItem;
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category;

import app.common.UtilsKt;

import app.binding.ActivityProfessionalInfoBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.imagezoom.BaseActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.auth2.CountriesLoader;

import app.ui.signup.BackOrUploadClickListener;
import app.ui.signup.CategoryCheckListener;
import app.ui.signup.CountryListHandler;
import app.ui.signup.SpecialtyAdapter;
import app.ui.signup.UploadClickListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.dispatch.ActionDispatcher;
import app.locale.LocaleUtils;
import app.ui.callbacks3.ClickDispatcher;

public final class ProfessionalInfoActivity extends BaseActivity {

    /**
     * Created in onCreate only when still null; every view access goes through it.
     */
    public ActivityProfessionalInfoBinding binding;
    // The same binding under the name the submit click reads; set with binding in onCreate.
    public ActivityProfessionalInfoBinding screen;

    /**
     * Both checks compare absolute file paths and allow null, so two rows without a file count as
     * the same item with the same content.
     */
    public static final DiffUtil.ItemCallback<DocumentItem> DOCUMENT_DIFF = new DiffUtil.ItemCallback<DocumentItem>() {
        @Override
        public boolean areContentsTheSame(DocumentItem oldItem, DocumentItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            File oldDoc = oldItem.file;
            String path = null;
            String path2 = oldDoc != null ? oldDoc.getAbsolutePath() : null;
            File doc = newItem.file;
            if (doc != null) {
                path = doc.getAbsolutePath();
            }
            return Intrinsics.areEqual(path2, path);
        }

        @Override
        public boolean areItemsTheSame(DocumentItem oldItem, DocumentItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            File oldDoc = oldItem.file;
            String path = null;
            String path2 = oldDoc != null ? oldDoc.getAbsolutePath() : null;
            File doc = newItem.file;
            if (doc != null) {
                path = doc.getAbsolutePath();
            }
            return Intrinsics.areEqual(path2, path);
        }
    };
    /**
     * A row keeps its identity by id, while its content changes only when its name changes.
     */
    public static final DiffUtil.ItemCallback<HospitalEntry> HOSPITAL_DIFF = new DiffUtil.ItemCallback<HospitalEntry>() {
        @Override
        public boolean areContentsTheSame(HospitalEntry oldItem, HospitalEntry newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.name, newItem.name);
        }

        @Override
        public boolean areItemsTheSame(HospitalEntry oldItem, HospitalEntry newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.id == newItem.id;
        }
    };
    public final SpecialtyAdapter specialtyAdapter = new SpecialtyAdapter();
    /**
     * Filled from the intent only while empty, so entries already present are not added twice.
     */
    public final ArrayList<Category> specialties = new ArrayList<>();
    /**
     * Invoked only in the CallbackPending state, and then replaced so a single result reaches a
     * single row.
     */
    public Function1<? super DocumentItem, Unit> pickCallback = IgnoreFileCallback.INSTANCE;
    /**
     * Set only by a FirstDocumentPick result whose file exists; secondDocument is set the same way
     * by SecondDocumentPick.
     */
    public DocumentItem firstDocument;
    public DocumentItem secondDocument;
    /**
     * Starts with one empty row (file null); this same list is given to docsAdapter and changed in
     * place by ItemClickHandler.
     */
    public final ArrayList<DocumentItem> documents = new ArrayList<>((Collection) CollectionsKt.listOf(new DocumentItem(null, null)));
    // The extra document rows under the name the submit click reads.
    public final ArrayList<DocumentItem> otherDocuments = documents;
    public final DocsAdapter docsAdapter = new DocsAdapter(new ItemClickHandler());
    /**
     * Starts with one row, with id 1 and an empty name; given to hospitalInputAdapter and changed
     * by HospitalClickHandler.
     */
    public final ArrayList<HospitalEntry> hospitals = new ArrayList<>((Collection) CollectionsKt.listOf(new HospitalEntry(1)));
    public final HospitalInputAdapter hospitalInputAdapter = new HospitalInputAdapter(new HospitalClickHandler());

    /**
     * Tells which slot the next picked file fills; in IdlePick a result is dropped.
     */
    public PickState pickState = PickState.IdlePick.INSTANCE;

    public List<CountryItem> countries = new ArrayList();
    public CountryItem selectedCountry;

    /**
     * Marks which picker produced a file: onUploadFinished passes CameraSource, onImageSelected
     * passes GallerySource.
     */
    public static abstract class FileSource {

        public static final class CameraSource extends FileSource {

            public static final CameraSource INSTANCE = new CameraSource();
        }

        public static final class GallerySource extends FileSource {

            public static final GallerySource INSTANCE = new GallerySource();
        }
    }

    /**
     * The id is fixed at creation; the name starts empty and is the field checked for blankness
     * before a new row is added.
     */
    public static final class HospitalEntry {
        public final int id;

        public String name;

        public HospitalEntry(int i) {
            this.id = i;
            this.name = "";
        }
    }

    public static abstract class PickState {

        public static final class CallbackPending extends PickState {

            public static final CallbackPending INSTANCE = new CallbackPending();
        }

        public static final class FirstDocumentPick extends PickState {

            public static final FirstDocumentPick INSTANCE = new FirstDocumentPick();
        }

        public static final class IdlePick extends PickState {

            public static final IdlePick INSTANCE = new IdlePick();
        }

        public static final class SecondDocumentPick extends PickState {

            public static final SecondDocumentPick INSTANCE = new SecondDocumentPick();
        }
    }

    /**
     * A document row, where a null file means nothing has been chosen yet; as an inner class each
     * instance holds its activity.
     */
    public final class DocumentItem {
        public File file;

        public DocumentItem(File file, FileSource fileSource) {
            this.file = file;
        }
    }

    /**
     * Adds nothing when the file is null or missing; otherwise it adds a part with the given form
     * field name, the file's own name and type multipart/form-data.
     */
    public static final void addFilePart(ArrayList<MultipartBody.Part> arrayList, File file, String str) {
        if (file == null || !file.exists()) {
            return;
        }
        String name = file.getName();
        arrayList.add(MultipartBody.Part.Companion.createFormData(str, name, RequestBody.Companion.create(file, MediaType.Companion.get("multipart/form-data"))));
    }

    @Override
    public void onUploadFinished(Object result, String key, String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        handleFileSelected(new File(key), FileSource.CameraSource.INSTANCE);
        this.pendingDocumentTarget = null;
    }

    /**
     * Example: in FirstDocumentPick with an existing file, firstDocument is set, the upload icon
     * becomes a close cross, the certificate input shows the file name, and the state returns to
     * IdlePick. With a missing file the slot is left unchanged, but the state is still reset.
     */
    public final void handleFileSelected(File file, FileSource fileSource) {
        PickState pickState = this.pickState;
        if (Intrinsics.areEqual(pickState, PickState.CallbackPending.INSTANCE)) {
            // The row callback gets the file without the exists() check used by the two fixed
            // slots.
            this.pickCallback.invoke(new DocumentItem(file, fileSource));
            this.pickCallback = DiscardFileCallback.INSTANCE;
        } else if (Intrinsics.areEqual(pickState, PickState.SecondDocumentPick.INSTANCE)) {
            if (file.exists()) {
                this.secondDocument = new DocumentItem(file, fileSource);
                // This slot only swaps its icon; unlike the first slot it shows no file name.
                getRequestManager().load(R.drawable.ic_close_cross).into(this.binding.privatePracticeUploadImage);
            }
        } else if (Intrinsics.areEqual(pickState, PickState.FirstDocumentPick.INSTANCE)) {
            if (file.exists()) {
                this.firstDocument = new DocumentItem(file, fileSource);
                getRequestManager().load(R.drawable.ic_close_cross).into(this.binding.educationCertUploadImage);
                this.binding.educationCertInput.setText(file.getName());
            }
        } else {
            // An idle state leaves the result unused; this comparison has no effect.
            Intrinsics.areEqual(pickState, PickState.IdlePick.INSTANCE);
        }
        // Reset on every path, so each menu opening handles at most one result.
        this.pickState = PickState.IdlePick.INSTANCE;
    }

    public final String getAddress() {
        return StringsKt.trim((CharSequence) String.valueOf(this.binding.addressInput.getText())).toString();
    }

    public final String getCarrierStartDate() {
        return StringsKt.trim((CharSequence) String.valueOf(this.binding.carrierStartDateInput.getText())).toString();
    }

    public final String getCmcNumber() {
        return StringsKt.trim((CharSequence) String.valueOf(this.binding.cmcNumberInput.getText())).toString();
    }

    /**
     * Each menu item click goes to an ActionDispatcher that holds this activity and the target
     * state.
     */
    public final void showFileMenu(View anchorView, PickState target) {
        final PopupMenu popupMenu = new PopupMenu(this, anchorView);
        popupMenu.getMenuInflater().inflate(R.menu.select_file_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new ActionDispatcher(10, this, target));
        popupMenu.show();
    }

    /**
     * Reads the checkbox at call time; nothing is cached.
     */
    public final boolean isSpecialist() {
        return this.binding.specialistCheckBox.isChecked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.binding == null) {
            this.binding = ActivityProfessionalInfoBinding.inflate(getLayoutInflater());
        }
        this.screen = this.binding;
        setContentView(this.binding.getRoot());
        this.binding.backButton.setOnClickListener(new BackOrUploadClickListener(this, 0));
        this.binding.specialistCheckBox.addOnCheckedStateChangedListener(new CategoryCheckListener(this));
        this.binding.specialtiesList.setAdapter(this.specialtyAdapter);
        ArrayList<Category> arrayList = this.specialties;
        if (arrayList.isEmpty()) {
            Bundle bundleExtra = getIntent().getBundleExtra("data");
            ArrayList parcelableArrayList = null;
            if (bundleExtra != null) {
                // From API 33 the typed overload is used; earlier versions use the untyped call.
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelableArrayList = bundleExtra.getParcelableArrayList("specialties", Category.class);
                } else {
                    parcelableArrayList = bundleExtra.getParcelableArrayList("specialties");
                }
            }
            // A missing bundle or key gives an empty list, so submitList always gets a list.
            if (parcelableArrayList == null) {
                parcelableArrayList = new ArrayList();
            }
            arrayList.addAll(parcelableArrayList);
        }
        this.specialtyAdapter.submitList(arrayList);
        this.binding.extraDocsList.setAdapter(this.docsAdapter);
        // The adapter receives the same ArrayList that the click handlers change.
        this.docsAdapter.submitList(this.documents);
        this.binding.hospitalInputList.setAdapter(this.hospitalInputAdapter);
        this.hospitalInputAdapter.submitList(this.hospitals);
        this.binding.educationCertUploadImage.setOnClickListener(new UploadClickListener(this, 0));
        this.binding.privatePracticeUploadImage.setOnClickListener(new BackOrUploadClickListener(this, 1));
        this.binding.submitButton.setOnClickListener(new ClickDispatcher(this, 8));
        this.binding.laboratoryInput.setOnClickListener(new UploadClickListener(this, 1));
        CountryListCallback countryListCallback = new CountryListCallback();
        showProgress();
        // The loader is wrapped in LiveData and observed for this activity's lifecycle; each
        // emitted list passes through CountryListHandler to countryListCallback.
        LiveData countriesData = UtilsKt.liveDataOf(new CountriesLoader(null));
        countriesData.observe(this, new FunctionObserver(new CountryListHandler(countryListCallback)));
    }

    @Override
    public void onImageSelected(Uri uri, Object target) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (Intrinsics.areEqual(uri, Uri.EMPTY)) {
            this.pickState = PickState.IdlePick.INSTANCE;
        } else {
            handleFileSelected(LocaleUtils.uriToFile(uri), FileSource.GallerySource.INSTANCE);
            this.pendingImageTarget = null;
        }
    }

    /**
     * Handles actions from the document rows: trimming, removing, adding a row and opening the
     * file menu for one row.
     */
    public final class ItemClickHandler extends Lambda<Unit> implements Function1<SignUpAction, Unit> {

        public ItemClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(SignUpAction itemClick) {
            Intrinsics.checkNotNullParameter(itemClick, "itemClick");
            boolean added = true;
            ProfessionalInfoActivity activity = ProfessionalInfoActivity.this;
            if (itemClick instanceof SignUpAction.RemoveDocAction) {
                SignUpAction.RemoveDocAction trim = (SignUpAction.RemoveDocAction) itemClick;
                Function1<Integer, Unit> onRemoved = trim.onRemoved;
                int position = trim.position;
                // drop every document after the given position
                if (position == 0) {
                    // Keeps position + 1 rows and reports each removed index from the end.
                    // Example: three rows and position 0 remove index 2, then index 1, calling
                    // onRemoved(2) and onRemoved(1). Other positions remove nothing.
                    while (activity.documents.size() > 1) {
                        ArrayList<DocumentItem> list = activity.documents;
                        int lastIndex = list.size() - 1;
                        // The loop condition keeps the list non-empty here, so the removed item is
                        // never null.
                        if (CollectionsKt.removeLastOrNull(list) != null) {
                            onRemoved.invoke(lastIndex);
                        }
                    }
                } else if (position == 1) {
                    while (activity.documents.size() > 2) {
                        ArrayList<DocumentItem> list = activity.documents;
                        int lastIndex = list.size() - 1;
                        if (CollectionsKt.removeLastOrNull(list) != null) {
                            onRemoved.invoke(lastIndex);
                        }
                    }
                }
            } else if (itemClick instanceof SignUpAction.ItemChangedAction) {
                // The row is removed by its position (remove(int)).
                activity.documents.remove(((SignUpAction.ItemChangedAction) itemClick).position);
            } else if (itemClick instanceof SignUpAction.UploadResultAction) {
                SignUpAction.UploadResultAction add = (SignUpAction.UploadResultAction) itemClick;
                String s;
                // Caps the list at three rows; a fourth add shows the max_3_doc message instead.
                if (activity.documents.size() < 3) {
                    ArrayList<DocumentItem> list = activity.documents;
                    // a new row is only added once every existing row has a file
                    boolean allSelected = true;
                    // Example: rows [file, null] give allSelected false, and with size 2 the toast
                    // asks for the second document and added becomes false.
                    for (DocumentItem item : list) {
                        if (item.file == null) {
                            allSelected = false;
                            break;
                        }
                    }
                    if (allSelected) {
                        list.add(new DocumentItem(null, null));
                    } else {
                        if (list.size() == 1) {
                            s = "Please select first document";
                            UtilsKt.showActivityToast(activity, s);
                        } else if (list.size() == 2) {
                            s = "Please select second document";
                            UtilsKt.showActivityToast(activity, s);
                        }
                        added = false;
                    }
                } else {
                    s = activity.getString(R.string.max_3_doc);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                    UtilsKt.showActivityToast(activity, s);
                    added = false;
                }
                // Runs on every add path, with true only when a row was appended.
                add.onResult.invoke(added);
            } else if (itemClick instanceof SignUpAction.ViewClickAction) {
                SignUpAction.ViewClickAction pick = (SignUpAction.ViewClickAction) itemClick;
                // Stores the row's callback before opening the menu, so a CallbackPending result
                // goes back to this row.
                activity.pickCallback = pick.onClick;
                activity.showFileMenu(pick.view, PickState.CallbackPending.INSTANCE);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles hospital row events: removing a row, or adding one after the same checks as document
     * rows.
     */
    public final class HospitalClickHandler extends Lambda<Unit> implements Function1<SignUpEvent, Unit> {

        public HospitalClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(SignUpEvent itemClick) {
            Intrinsics.checkNotNullParameter(itemClick, "itemClick");
            ProfessionalInfoActivity activity = ProfessionalInfoActivity.this;
            if (itemClick instanceof SignUpEvent.ShowMessage) {
                activity.hospitals.remove(((SignUpEvent.ShowMessage) itemClick).position);
            } else if (itemClick instanceof SignUpEvent.CallbackEvent) {
                // a new row is only added once every existing row has a name
                boolean allFilled = true;
                for (HospitalEntry entry : activity.hospitals) {
                    // isBlank also treats a name made only of whitespace as empty.
                    if (StringsKt.isBlank(entry.name)) {
                        allFilled = false;
                        break;
                    }
                }
                SignUpEvent.CallbackEvent add = (SignUpEvent.CallbackEvent) itemClick;
                ArrayList<HospitalEntry> list = activity.hospitals;
                // Stays false on every path except the append.
                boolean added = false;
                String s;
                if (list.size() < 3) {
                    if (allFilled) {
                        // The id is one more than the largest id in the list, e.g. with ids 1 and 2
                        // the new one gets id 3.
                        int nextId = 1;
                        // Starting at 1 gives an empty list id 1; after a removal, ids [1, 3] give
                        // the next row id 4, so an id below the largest is not reused.
                        for (HospitalEntry entry : list) {
                            nextId = Math.max(nextId, entry.id + 1);
                        }
                        list.add(new HospitalEntry(nextId));
                        added = true;
                    } else if (list.size() == 1) {
                        s = "Please enter first hospital";
                        UtilsKt.showActivityToast(activity, s);
                    } else if (list.size() == 2) {
                        s = "Please enter second hospital";
                        UtilsKt.showActivityToast(activity, s);
                    }
                } else {
                    s = activity.getString(R.string.max_3_hospitals);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                    UtilsKt.showActivityToast(activity, s);
                }
                // Called on every add path with the result.
                add.callback.invoke(added);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the loaded country list and stores it on the activity.
     */
    public final class CountryListCallback extends Lambda<Unit> implements Function1<List<CountryItem>, Unit> {

        public CountryListCallback() {
            super(1);
        }

        @Override
        public Unit invoke(List<CountryItem> list) {
            Intrinsics.checkNotNullParameter(list, "it");
            ProfessionalInfoActivity activity = ProfessionalInfoActivity.this;
            activity.countries = list;
            // no countries loaded: fall back to the default country
            if (list.isEmpty()) {
                // Builds a new CountryItem from the saved country's name and code. The input then
                // shows "name (code)", which differs from the flag-and-name text that
                // CountryPickListener sets.
                activity.selectedCountry = new CountryItem(LocaleUtils.getSavedCountry(activity).getName(), LocaleUtils.getSavedCountry(activity).getCode());
                String s = LocaleUtils.getSavedCountry(activity).getName() + " (" + LocaleUtils.getSavedCountry(activity).getCode() + ")";
                activity.binding.laboratoryInput.setText(s);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The career start date as the submit click sends it.
     */
    public final String getCareerDate() {
        // The same trimmed text as getCarrierStartDate.
        return getCarrierStartDate();
    }

    /**
     * The licence (council) number as the submit click sends it.
     */
    public final String getCouncilNumber() {
        return getCmcNumber();
    }

    /**
     * Called once the form is valid, just before the request goes out: closes the keyboard.
     */
    public final void startSubmit() {
        // Closes the soft keyboard for this activity.
        UtilsKt.hideKeyboard(this);
    }
}
