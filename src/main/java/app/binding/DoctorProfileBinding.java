/*
 * Fills a doctor profile screen from a ProfileResponseDataNew and its Wallet through the deferred
 * androidx ViewDataBinding cycle. The constructor takes views from a 22-slot array, passes nine of
 * them to ProfileBaseBinding and keeps eleven text views itself, then marks everything for
 * binding. setProfile and invalidateAll set bits in dirtyFlags under the instance lock and call
 * requestRebind. executeBindings later takes and clears those bits, works out one display string
 * per view, and writes all twelve views through BindingAdapters.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.entities.profile.Wallet;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.BindingAdapters;

public final class DoctorProfileBinding extends ProfileBaseBinding {

    /**
     * Maps layout view ids to slots 13 to 21 of the array that mapBindings fills; the private
     * constructor reads those slots, for example slot 21 (btn_delete_account) as a MaterialButton,
     * and passes them to ProfileBaseBinding.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-work bits, guarded by this object's monitor: 0x1 means the profile was replaced and
     * 0x2 means rebind everything; executeBindings does its work when either is set.
     */
    public long dirtyFlags;
    static {
        viewIdMap.put(com.yalantis.ucrop.R.id.action_bar,13);
        viewIdMap.put(R.id.iv_share,14);
        viewIdMap.put(R.id.profile,15);
        viewIdMap.put(R.id.profile_pic,16);
        viewIdMap.put(R.id.change_pic,17);
        viewIdMap.put(R.id.change_profile,18);
        viewIdMap.put(R.id.cb_show_amount,19);
        viewIdMap.put(R.id.tv_view_more,20);
        viewIdMap.put(R.id.btn_delete_account,21);
    }
    @NonNull
    public final MaterialTextView aboutText;
    @NonNull
    public final MaterialTextView addressText;
    @NonNull
    public final MaterialTextView balanceText;
    @NonNull
    public final MaterialTextView careerStartText;
    @NonNull
    public final MaterialTextView councilNumberText;
    @NonNull
    public final MaterialTextView currencyText;
    @NonNull
    public final MaterialTextView doctorIdText;
    @NonNull
    public final MaterialTextView emailText;
    @NonNull
    public final MaterialTextView hospitalsText;
    @NonNull
    public final MaterialTextView nameText;
    @NonNull
    public final MaterialTextView phoneText;

    public DoctorProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot used, 21, plus one; mapBindings walks the views under root and
        // returns them indexed by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }

    private DoctorProfileBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each slot is cast to the type expected there; a view of another type in a slot fails
        // here with ClassCastException.
        super(bindingComponent, root, (MaterialToolbar) bindings[13], (MaterialButton) bindings[21], (MaterialCheckBox) bindings[19], (MaterialButton) bindings[17], (MaterialButton) bindings[18], (AppCompatImageView) bindings[14], (CircleImageView) bindings[16], (MaterialTextView) bindings[8], (MaterialCardView) bindings[20]);
        this.dirtyFlags = -1;
        ((CoordinatorLayout)bindings[0]).setTag(null);

        this.doctorIdText = (MaterialTextView) bindings[1];
        this.doctorIdText.setTag(null);
        this.councilNumberText = (MaterialTextView) bindings[10];
        this.councilNumberText.setTag(null);
        this.careerStartText = (MaterialTextView) bindings[11];
        this.careerStartText.setTag(null);
        this.hospitalsText = (MaterialTextView) bindings[12];
        this.hospitalsText.setTag(null);
        this.nameText = (MaterialTextView) bindings[2];
        this.nameText.setTag(null);
        this.emailText = (MaterialTextView) bindings[3];
        this.emailText.setTag(null);
        this.phoneText = (MaterialTextView) bindings[4];
        this.phoneText.setTag(null);
        this.addressText = (MaterialTextView) bindings[5];
        this.addressText.setTag(null);
        this.balanceText = (MaterialTextView) bindings[6];
        this.balanceText.setTag(null);
        this.currencyText = (MaterialTextView) bindings[7];
        this.currencyText.setTag(null);
        this.aboutText = (MaterialTextView) bindings[9];
        this.aboutText.setTag(null);
        // amountText is a ProfileBaseBinding field that the super call filled from slot 8; it is
        // cleared like the local text views.
        this.amountText.setTag(null);
        // Lets code that holds only the root view find this binding under the R.id.dataBinding
        // key.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with only the rebind-all bit. The first pass therefore sees
        // (flags & 0x3) != 0 and fills every view even before setProfile; with no profile, eight
        // texts show "-" and the other four get null.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it during construction.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, for instance 0x1 from a setProfile after the last pass took the
            // flags, counts as pending work.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setProfile that arrives while
        // views are being written sets 0x1 again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The profile is read once, so a setProfile during this pass does not mix old and new
        // values here.
        ProfileResponseDataNew profileData = this.profile;
        String profileCareerStart;
        String profileAddress;
        String profileHospitals;
        String profileEmail;
        String profileAbout;
        String profileName;
        String profileCouncilNumber;
        String profilePhoneNumber;
        String profileDoctorId;
        String walletCurrency;
        String walletAmount;
        String balanceLabel;
        int careerStartNull;
        int addressNull;
        int hospitalsNull;
        int emailNull;
        int aboutNull;
        int nameNull;
        int councilNumberNull;
        int phoneNumberNull;
        // Either the profile bit or the rebind-all bit starts the full recomputation; with neither
        // set, the else branch only fills defaults and no view is written.
        if ((dirtyFlags & 0x3) != 0) {
            Wallet profileWallet;
            // A null profile gives null for every field and for the wallet, and each of these
            // values is then treated as missing below.
            if (profileData != null) {
                profileWallet = profileData.getWallet();
                profileCareerStart = profileData.getCareerStart();
                profileAddress = profileData.getAddress();
                profileHospitals = profileData.getHospitals();
                profileEmail = profileData.getEmail();
                profileAbout = profileData.getAbout();
                profileName = profileData.getName();
                profileCouncilNumber = profileData.getCouncilNumber();
                profileDoctorId = profileData.getDoctorId();
                profilePhoneNumber = profileData.getPhoneNumber();
            } else {
                profilePhoneNumber = null;
                profileWallet = null;
                profileCareerStart = null;
                profileAddress = null;
                profileHospitals = null;
                profileEmail = null;
                profileAbout = null;
                profileName = null;
                profileCouncilNumber = null;
                profileDoctorId = null;
            }
            String walletBalance;
            // Currency, amount and balance come from the Wallet; a missing wallet leaves all three
            // null.
            if (profileWallet != null) {
                walletCurrency = profileWallet.getCurrency();
                walletAmount = profileWallet.amountString();
                walletBalance = profileWallet.balanceString();
            } else {
                walletBalance = null;
                walletCurrency = null;
                walletAmount = null;
            }
            // Each xNull value is 1 when the raw string is null; a null string skips the length
            // check below and is marked empty directly.
            careerStartNull = profileCareerStart == null ? 1 : 0;
            addressNull = profileAddress == null ? 1 : 0;
            hospitalsNull = profileHospitals == null ? 1 : 0;
            emailNull = profileEmail == null ? 1 : 0;
            aboutNull = profileAbout == null ? 1 : 0;
            nameNull = profileName == null ? 1 : 0;
            councilNumberNull = profileCouncilNumber == null ? 1 : 0;
            phoneNumberNull = profilePhoneNumber == null ? 1 : 0;
            // Each field gets one of two marker bits in the local copy only, for example 8 for a
            // null career start and 4 for a present one. The marker steers the length checks below
            // and is never written back to this.dirtyFlags.
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= careerStartNull != 0 ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= addressNull != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= hospitalsNull != 0 ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= emailNull != 0 ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= aboutNull != 0 ? 32L : 16L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= nameNull != 0 ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                // These markers go beyond 32 bits (4294967296 is 1L << 32 and 8589934592 is 1L <<
                // 33), which is why the flags are held in a long.
                dirtyFlags |= councilNumberNull != 0 ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= phoneNumberNull != 0 ? 33554432L : 16777216L;
            }
            // Prefixes the balance string with "U "; a null balance gives a null label, not the
            // prefix alone.
            balanceLabel = walletBalance != null ? ("U " + walletBalance) : null;
        } else {
            careerStartNull = 0;
            addressNull = 0;
            hospitalsNull = 0;
            emailNull = 0;
            aboutNull = 0;
            nameNull = 0;
            councilNumberNull = 0;
            phoneNumberNull = 0;
            profilePhoneNumber = null;
            balanceLabel = null;
            profileDoctorId = null;
            walletCurrency = null;
            profileCareerStart = null;
            profileAddress = null;
            profileHospitals = null;
            profileEmail = null;
            profileAbout = null;
            profileName = null;
            profileCouncilNumber = null;
            walletAmount = null;
        }
        int nameEmpty = 0;
        int hospitalsEmpty = 0;
        int aboutEmpty = 0;
        int addressEmpty = 0;
        int careerStartEmpty = 0;
        int phoneNumberEmpty = 0;
        int emailEmpty = 0;
        int councilNumberEmpty = 0;
        // The length is checked only when the present-marker is set. A name of "" sets 0x100000,
        // has length 0 and becomes empty; "abc" has length 3 and stays non-empty.
        if ((dirtyFlags & 0x100000L) != 0 && (profileName != null ? profileName.length() : 0) == 0) {
            nameEmpty = 1;
        }
        if ((dirtyFlags & 0x10000000L) != 0 && (profileHospitals != null ? profileHospitals.length() : 0) == 0) {
            hospitalsEmpty = 1;
        }
        if ((dirtyFlags & 0x10L) != 0 && (profileAbout != null ? profileAbout.length() : 0) == 0) {
            aboutEmpty = 1;
        }
        if ((dirtyFlags & 0x40L) != 0 && (profileAddress != null ? profileAddress.length() : 0) == 0) {
            addressEmpty = 1;
        }
        if ((dirtyFlags & 0x4L) != 0 && (profileCareerStart != null ? profileCareerStart.length() : 0) == 0) {
            careerStartEmpty = 1;
        }
        if ((dirtyFlags & 0x1000000L) != 0 && (profilePhoneNumber != null ? profilePhoneNumber.length() : 0) == 0) {
            phoneNumberEmpty = 1;
        }
        if ((dirtyFlags & 0x40000L) != 0 && (profileEmail != null ? profileEmail.length() : 0) == 0) {
            emailEmpty = 1;
        }
        if ((dirtyFlags & 0x100000000L) != 0 && (profileCouncilNumber != null ? profileCouncilNumber.length() : 0) == 0) {
            councilNumberEmpty = 1;
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Null values are folded into the empty flags here. A null name (marker 0x200000, so
            // the length check was skipped) ends with nameEmpty 1, exactly like "".
            if (careerStartNull != 0) {
                careerStartEmpty = 1;
            }
            if (aboutNull != 0) {
                aboutEmpty = 1;
            }
            if (addressNull != 0) {
                addressEmpty = 1;
            }
            if (emailNull != 0) {
                emailEmpty = 1;
            }
            if (nameNull != 0) {
                nameEmpty = 1;
            }
            if (phoneNumberNull != 0) {
                phoneNumberEmpty = 1;
            }
            if (hospitalsNull != 0) {
                hospitalsEmpty = 1;
            }
            if (councilNumberNull != 0) {
                councilNumberEmpty = 1;
            }
            if ((dirtyFlags & 0x3) != 0) {
                // A second marker pair records empty against non-empty for each field, for example
                // 512 against 256 for career start; like the first pair it stays in the local
                // copy.
                dirtyFlags |= careerStartEmpty != 0 ? 512L : 256L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= aboutEmpty != 0 ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= addressEmpty != 0 ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= emailEmpty != 0 ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= nameEmpty != 0 ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= phoneNumberEmpty != 0 ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= hospitalsEmpty != 0 ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= councilNumberEmpty != 0 ? 2147483648L : 1073741824L;
            }
        } else {
            councilNumberEmpty = 0;
            emailEmpty = 0;
            phoneNumberEmpty = 0;
            addressEmpty = 0;
            aboutEmpty = 0;
            hospitalsEmpty = 0;
            nameEmpty = 0;
            careerStartEmpty = 0;
        }
        String hospitalsDisplay = null;
        String phoneNumberDisplay = null;
        String emailDisplay = null;
        String addressDisplay = null;
        String careerStartDisplay = null;
        String aboutDisplay = null;
        String nameDisplay = null;
        String councilNumberDisplay = null;
        // Outside the 0x3 case these strings stay null, and the write block below is skipped as
        // well.
        if ((dirtyFlags & 0x3) != 0) {
            // A missing or empty value is shown as "-"
            hospitalsDisplay = hospitalsEmpty != 0 ? "-" : profileHospitals;
            phoneNumberDisplay = phoneNumberEmpty != 0 ? "-" : profilePhoneNumber;
            emailDisplay = emailEmpty != 0 ? "-" : profileEmail;
            addressDisplay = addressEmpty != 0 ? "-" : profileAddress;
            careerStartDisplay = careerStartEmpty != 0 ? "-" : profileCareerStart;
            aboutDisplay = aboutEmpty != 0 ? "-" : profileAbout;
            nameDisplay = nameEmpty != 0 ? "-" : profileName;
            councilNumberDisplay = councilNumberEmpty != 0 ? "-" : profileCouncilNumber;
        }
        // Every view is written whenever 0x1 or 0x2 was set; nothing is updated selectively, so
        // any new profile rewrites all twelve texts.
        if ((dirtyFlags & 0x3) != 0) {
            // The doctor id, balance label, currency and amount get no "-" placeholder; a null
            // value is handed to BindingAdapters.setText as it is.
            BindingAdapters.setText(this.doctorIdText, profileDoctorId);
            BindingAdapters.setText(this.councilNumberText, councilNumberDisplay);
            BindingAdapters.setText(this.careerStartText, careerStartDisplay);
            BindingAdapters.setText(this.hospitalsText, hospitalsDisplay);
            BindingAdapters.setText(this.nameText, nameDisplay);
            BindingAdapters.setText(this.emailText, emailDisplay);
            BindingAdapters.setText(this.phoneText, phoneNumberDisplay);
            BindingAdapters.setText(this.addressText, addressDisplay);
            BindingAdapters.setText(this.balanceText, balanceLabel);
            BindingAdapters.setText(this.currencyText, walletCurrency);
            BindingAdapters.setText(this.aboutText, aboutDisplay);
            BindingAdapters.setText(this.amountText, walletAmount);
        }
    }

    @Override
    public final void setProfile(@Nullable ProfileResponseDataNew Profile) {
        // The profile field is declared in ProfileBaseBinding; it is stored before the bit is set,
        // so the scheduled pass reads the new object.
        this.profile = Profile;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // ViewDataBinding is a BaseObservable, so notifyChange reports a change of all properties
        // to callbacks registered on this binding.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than combined, because 0x2 alone already makes
            // executeBindings rewrite every view.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id through this generic setter, so the profile can only be supplied
        // through setProfile.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reacts to no field change inside the profile; a modified profile object must be passed
        // to setProfile again to refresh the views.
        return false;
    }
}
