package app.seldario.feedback;

import androidx.fragment.app.Fragment;

import qk.l_2;

import pk.a_2;

/**
 * Supplies the fragment it was built with, which serves as the view model store owner.
 */
public final class FragmentProvider extends l_2 implements a_2<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
