/*
 * Converts a country-list Result into a List of CountryItem and passes it to the stored callback,
 * once for each Error or Success.
 */
package app.ui.signup;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.country.CountryItem;
import com.ixrevio.doctorsapp.entities.country.CountryResponse;

import java.util.List;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity.CountryListCallback;

import app.network.Result;

public final class CountryListHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<List<CountryItem>, Unit> callback;

    public CountryListHandler(CountryListCallback countryListCallback) {
        super(1);
        // The double cast requires countryListCallback to implement Function1 taking a list;
        // otherwise construction throws ClassCastException.
        this.callback = (kotlin.jvm.functions.Function1<List<CountryItem>, Unit>) (kotlin.jvm.functions.Function1) countryListCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        List countries;
        // a failed request or an empty list falls back to the built-in countries
        if (result instanceof Result.Error) {
            countries = kotlin.collections.CollectionsKt.listOf(new CountryItem[]{new CountryItem("Cameroon", "cm"), new CountryItem("Cote d\u2019Ivoire", "ci"), new CountryItem("Senegal", "sn"), new CountryItem("Democratic Republic of the Congo", "cd")});
            this.callback.invoke(countries);
        } else if (result instanceof Result.Success) {
            countries = ((CountryResponse) ((Result.Success) result).body).getCountries();
            if (countries.isEmpty()) {
                countries = kotlin.collections.CollectionsKt.listOf(new CountryItem[]{new CountryItem("Cameroon", "cm"), new CountryItem("Cote d\u2019Ivoire", "ci"), new CountryItem("Senegal", "sn"), new CountryItem("Democratic Republic of the Congo", "cd")});
            }
            this.callback.invoke(countries);
        }
        return Unit.INSTANCE;
    }
}
