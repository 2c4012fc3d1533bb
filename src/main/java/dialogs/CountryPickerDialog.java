/*
 * Builds its content in code rather than from a layout. A ListView is fed by an ArrayAdapter of
 * text labels, and the index of a clicked row maps straight back into countries.
 */
package dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.country.CountryItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists the loaded countries, each as its flag emoji and name. A tap hands that country to onPick
 * and closes the dialog.
 */
public final class CountryPickerDialog extends RoundedCornersDialog {

    public final List<CountryItem> countries;

    public final Function1<CountryItem, Unit> onPick;

    public CountryPickerDialog(Activity activity, List<CountryItem> countries, Function1 onPick) {
        super(activity);
        this.countries = countries;
        this.onPick = onPick;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels are built in the same order as countries, so one row position indexes both lists.
        // Reordering either list would hand the wrong country to onPick.
        ArrayList<String> names = new ArrayList<>();
        for (CountryItem country : this.countries) {
            // Two spaces separate the flag from the name. For example, a country named Spain
            // becomes its flag emoji, then two spaces, then Spain.
            names.add(UtilsKt.countryFlagEmoji(country.getCode()) + "  " + country.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // onPick runs before dismiss, so the callback runs while the dialog is still showing.
            this.onPick.invoke(this.countries.get(position));
            dismiss();
        });
        setContentView(listView);
    }
}
