/*
 * Handles a click on an Android dialog by acting on one of four screens, chosen by the variant
 * number. The constructor stores a target context, a payload and the variant. onClick casts the
 * target and payload to the types that variant expects before it acts. Variant 0 starts biometric
 * authentication on the App with the stored operation, and variant 1 starts saving an article and
 * observes the result. Variant 2 and every other value write the chosen entry of a string array
 * into a gender field and record its position.
 */
package app.callbacks;

import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.ui.article.create.CreateArticleActivity;
import com.ixrevio.doctorsapp.ui.article.create.FunctionObserver;
import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import app.article.CreateArticleCoroutine;
import app.article.CreateArticleResultHandler;
import app.article.DefaultViewModel;
import app.binding.ForgotPasswordBinding;
import app.binding.SignUpFormBinding;
import binding.ScreenViews;
import app.common.UtilsKt;
import app.imageselect.SelectedImage;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Click listener whose behaviour depends on variant. Target and payload must match the variant, or
 * the casts throw: 0 takes App with Function0, 1 takes CreateArticleActivity with Ref.BooleanRef,
 * 2 takes SignUpActivity with String[], and any other value takes VeldaVanActivity with
 * String[].
 */
public final class AppDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 have their own cases, and any other value falls to
     * the default branch.
     */
    public final int variant;
    public final ContextWrapper target;
    public final Object payload;

    /**
     * Nothing here checks that variant matches the types of target and payload; a mismatch only
     * shows up as a ClassCastException when onClick runs.
     */
    public AppDialogClickListener(final ContextWrapper target, final Object payload, int variant) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        int variant = this.variant;
        ContextWrapper target = this.target;
        switch (variant) {
            case 0:
                // For variant 0 the payload is the operation to run once authentication succeeds,
                // and it is passed on unchanged.
                final App app = (App) target;
                final Function0 operation = (Function0) this.payload;
                Intrinsics.checkNotNullParameter((Object) app, "this$0");
                Intrinsics.checkNotNullParameter((Object) operation, "$operation");
                App.startBiometricAuth(app, operation);
                return;
            case 1:
                final CreateArticleActivity createArticleActivity2 = (CreateArticleActivity) target;
                final Ref.BooleanRef booleanRef = (Ref.BooleanRef) payload;
                final int initialIndex = CreateArticleActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter((Object) createArticleActivity2, "this$0");
                Intrinsics.checkNotNullParameter((Object) booleanRef, "$asDraft");
                // element becomes the draft flag passed to the coroutine; it starts true and is
                // cleared when booleanRef is false, so it always ends equal to booleanRef.element.
                boolean element = true;
                final String titleText = createArticleActivity2.getTitleText();
                final String contentText = createArticleActivity2.getContentText();
                final ArrayList<SelectedImage> list = createArticleActivity2.images;
                // Keeps only the images whose selectNewImage flag is false; for example, three
                // images of which one is flagged give a list of two.
                final Collection collection = new ArrayList<>();
                for (final Object next : list) {
                    if (!((SelectedImage) next).selectNewImage) {
                        collection.add(next);
                    }
                }
                final ArrayList<SelectedImage> list3 = (ArrayList<SelectedImage>)collection;
                final ForgotPasswordBinding screen = createArticleActivity2.binding;
                // The call below always throws and names the property; the throw null after it
                // only ends the branch for the compiler.
                if (screen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // Reads the switch's on/off state at click time; it goes to the coroutine as its
                // fifth argument.
                final boolean checked = ((LabeledSwitch) screen.labeledSwitch).isOn();
                if (!booleanRef.element) {
                    element = false;
                }
                // Progress is shown before the request starts, so the screen shows the pending
                // save while the LiveData has no value yet.
                UtilsKt.showActivityProgress(createArticleActivity2);
                final DefaultViewModel defaultViewModel = (DefaultViewModel)createArticleActivity2.viewModel.getValue();
                Intrinsics.checkNotNullParameter((Object) titleText, "articleTitle");
                Intrinsics.checkNotNullParameter((Object) contentText, "articleContent");
                // Wraps the coroutine as LiveData; its result reaches CreateArticleResultHandler
                // through the observer registered next.
                final LiveData liveData = UtilsKt.toLiveData(new CreateArticleCoroutine(list3, titleText, contentText, element, checked, null));
                final CreateArticleResultHandler createArticleResultHandler = new CreateArticleResultHandler(createArticleActivity2);

                final FunctionObserver functionObserver;
                // Using the activity as lifecycle owner ties delivery of the result to that
                // activity's lifecycle.
                liveData.observe((LifecycleOwner) createArticleActivity2, (Observer<Object>) (functionObserver = new FunctionObserver(createArticleResultHandler)));

                return;
            case 2:
                final SignUpActivity signUpActivity = (SignUpActivity) target;
                final String[] array = (String[]) payload;
                final int defaultIndex = SignUpActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object) signUpActivity, "this$0");
                Intrinsics.checkNotNullParameter((Object) array, "$genderArray");
                final SignUpFormBinding binding = signUpActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // n is used directly as the array index, so it must be the position of a tapped
                // list item inside the array; selectedIndex is one-based, so tapping item 0 stores
                // 1.
                final TextInputEditText textInputEditText3 = binding.genderEdit;
                textInputEditText3.setText((CharSequence)array[n]);
                signUpActivity.selectedIndex = n + 1;
                return;
            default:
                final VeldaVanActivity veldaVanActivity = (VeldaVanActivity) target;
                final String[] array2 = (String[]) payload;
                final int defaultValue = VeldaVanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object) veldaVanActivity, "this$0");
                Intrinsics.checkNotNullParameter((Object) array2, "$genderArray");
                final ScreenViews uploadScreen = veldaVanActivity.binding;
                if (uploadScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((TextInputEditText) uploadScreen.edtGender).setText((CharSequence) array2[n]);
                veldaVanActivity.selectedIndex = n + 1;
                return;
        }
    }
}
