package app.ui.signup;

import ck.z_2;

import com.ixrevio.doctorsapp.entities.country.CountryItem;
import com.ixrevio.doctorsapp.entities.country.CountryResponse;

import java.util.List;

import app.network.Result;

public final class CountryListHandler extends qk.l_2 implements pk.l_2 {
    public final pk.l_2<List<CountryItem>, z_2> callback;

    public CountryListHandler(CountryListCallback countryListCallback) {
        super(1);
        // Unchecked cast: the callback must accept a List of CountryItem.
        this.callback = (pk.l_2<List<CountryItem>, z_2>) (pk.l_2) countryListCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        List countries;
        // a failed request or an empty list falls back to the built-in countries
        if (result instanceof Result.Error) {
            countries = a5.b_2.L(new CountryItem[]{new CountryItem("Cameroon", "cm"), new CountryItem("Cote d\u2019Ivoire", "ci"), new CountryItem("Senegal", "sn"), new CountryItem("Democratic Republic of the Congo", "cd")});
            this.callback.invoke(countries);
        } else if (result instanceof Result.Success) {
            // A non-empty server list is passed through unchanged.
            countries = ((CountryResponse) ((Result.Success) result).body).getCountries();
            if (countries.isEmpty()) {
                countries = a5.b_2.L(new CountryItem[]{new CountryItem("Cameroon", "cm"), new CountryItem("Cote d\u2019Ivoire", "ci"), new CountryItem("Senegal", "sn"), new CountryItem("Democratic Republic of the Congo", "cd")});
            }
            // The callback runs once per Error or Success result; any other result type triggers
            // nothing.
            this.callback.invoke(countries);
        }
        return z_2.a;
    }
}
