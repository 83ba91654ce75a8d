// Stand-in for the sahooz country picker's Country (not served by Maven Central): only what this project calls.
package com.sahooz.library;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A country and its calling code; passed between screens as JSON {"code": 86, "name": "China"}. */
public class Country {

    private static final Gson GSON = new Gson();

    /** "code:name" of each country offered by getAll. */
    private static final String[] ALL = {
            "93:Afghanistan", "54:Argentina", "61:Australia", "43:Austria", "880:Bangladesh", "32:Belgium",
            "55:Brazil", "855:Cambodia", "1:Canada", "56:Chile", "86:China", "57:Colombia", "420:Czech Republic",
            "45:Denmark", "20:Egypt", "358:Finland", "33:France", "49:Germany", "30:Greece", "852:Hong Kong",
            "36:Hungary", "91:India", "62:Indonesia", "98:Iran", "964:Iraq", "353:Ireland", "972:Israel",
            "39:Italy", "81:Japan", "7:Kazakhstan", "254:Kenya", "856:Laos", "853:Macau", "60:Malaysia",
            "52:Mexico", "976:Mongolia", "95:Myanmar", "977:Nepal", "31:Netherlands", "64:New Zealand",
            "234:Nigeria", "47:Norway", "92:Pakistan", "51:Peru", "63:Philippines", "48:Poland", "351:Portugal",
            "974:Qatar", "40:Romania", "7:Russia", "966:Saudi Arabia", "65:Singapore", "27:South Africa",
            "82:South Korea", "34:Spain", "94:Sri Lanka", "46:Sweden", "41:Switzerland", "886:Taiwan",
            "66:Thailand", "90:Turkey", "380:Ukraine", "971:United Arab Emirates", "44:United Kingdom",
            "1:United States", "84:Vietnam"};

    public int code;
    public String name;

    public Country(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static Country fromJson(String json) {
        return GSON.fromJson(json, Country.class);
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    /** Every country offered, sorted by name. */
    public static List<Country> getAll() {
        List<Country> list = new ArrayList<>();
        for (String entry : ALL) {
            int colon = entry.indexOf(':');
            list.add(new Country(Integer.parseInt(entry.substring(0, colon)), entry.substring(colon + 1)));
        }
        Collections.sort(list, (a, b) -> a.name.compareToIgnoreCase(b.name));
        return list;
    }
}
