/*
 * Country-code picker built on one full list and one filtered copy: typing rebuilds the copy and
 * refreshes the adapter, the side bar scrolls to the first shown country whose upper-cased name
 * begins with the touched letter, and a tap returns the country's JSON with RESULT_OK. The adapter
 * reads the copy directly, so every change to it must be followed by a notify call.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sahooz.library.Country;
import com.sahooz.library.SideBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mb.tianxundai.com.toptoken.R;

/**
 * Country-code picker. The list filters as the user types (name or calling code); the side bar
 * jumps to the first country of a letter. A tap returns RESULT_OK with extra "country", the
 * picked Country's JSON (read back with Country.fromJson).
 */
public class PickAty extends AppCompatActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_pick)
    RecyclerView rvPick;
    @BindView(R.id.side)
    SideBar side;
    @BindView(R.id.tv_letter)
    TextView tvLetter;

    /**
     * Loaded once when the activity object is built; filtering always starts from this full list,
     * so a shorter search text widens the result again.
     */
    private final List<Country> all = Country.getAll();
    /**
     * Starts as a copy of all so every country shows before any typing; the filter, the side bar
     * and the adapter all share it.
     */
    private final List<Country> shown = new ArrayList<>(all);
    private final CountryAdapter adapter = new CountryAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick);
        // Binding must come after setContentView, because it finds the views in the inflated
        // layout.
        ButterKnife.bind(this);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPick.setLayoutManager(manager);
        rvPick.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged sees the whole final text, so each edit reruns the full scan
                // from all.
                filter(s.toString());
            }
        });

        side.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                tvLetter.setText(letter);
                tvLetter.setVisibility(View.VISIBLE);
                // Scans the filtered list, so with a search active the jump stays within the shown
                // rows; if no shown name starts with the letter, the list does not move.
                for (int i = 0; i < shown.size(); i++) {
                    // Upper-casing with the root locale keeps the match independent of the device
                    // language.
                    if (shown.get(i).name.toUpperCase(Locale.ROOT).startsWith(letter)) {
                        // Offset 0 puts the matching row at the top instead of merely scrolling it
                        // into view.
                        manager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onReset() {
                tvLetter.setVisibility(View.GONE);
            }
        });
    }

    /** Keeps the countries whose name contains the text or whose code starts with it ("+" ignored). */
    private void filter(String text) {
        // For example, typing " +86 " trims to "+86", drops the plus and keeps countries whose
        // code starts with 86; an empty key matches every name, so clearing the field restores the
        // full list.
        String key = text.trim().toLowerCase(Locale.ROOT);
        if (key.startsWith("+")) key = key.substring(1);
        shown.clear();
        for (Country c : all) {
            // Names match anywhere, codes only at the start: a key of 4 keeps code 44 but not code
            // 34.
            if (c.name.toLowerCase(Locale.ROOT).contains(key) || String.valueOf(c.code).startsWith(key)) {
                shown.add(c);
            }
        }
        // The adapter reads shown directly, so it must be told that the list changed.
        adapter.notifyDataSetChanged();
    }

    private void pick(Country country) {
        // toJson pairs with Country.fromJson on the receiving screen.
        setResult(RESULT_OK, new Intent().putExtra("country", country.toJson()));
        finish();
    }

    private class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_country, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The country is captured at each bind, so a recycled holder's listener picks the row
            // it currently shows.
            final Country country = shown.get(position);
            holder.name.setText(country.name);
            holder.code.setText("+" + country.code);
            holder.itemView.setOnClickListener(v -> pick(country));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView code;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_pick_name);
                code = itemView.findViewById(R.id.tv_pick_code);
            }
        }
    }
}
