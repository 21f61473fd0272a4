/*
 * Search suggestion adapter whose filter keeps every history or suggestion item whose lowercased
 * text contains the lowercased query, either directly or after passing the text through
 * Util.getStringWithoutDiacritics. The history set is chosen by the database key stored through
 * setDatabaseKey. performFiltering writes the query into the inherited key field, and
 * publishResults reads it back to choose between the matches and the full history.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;

import com.lapism.searchview.SearchAdapter;
import com.lapism.searchview.SearchItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sk.renrilin.ewsmartapp.util.Util;

public class IgnoreDiacriticsSearchAdapter extends SearchAdapter {

    /**
     * Own copy of the database key used for the history lookups below; null until setDatabaseKey
     * is called.
     */
    private Integer mDatabaseKey = null;

    public IgnoreDiacriticsSearchAdapter(Context context) {
        super(context);
    }

    public IgnoreDiacriticsSearchAdapter(Context context, List<SearchItem> items) {
        super(context, items);
    }

    @Override
    public void setDatabaseKey(Integer database) {
        super.setDatabaseKey(database);
        mDatabaseKey = database;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence search) {
                FilterResults results = new FilterResults();
                if (!TextUtils.isEmpty(search)) {
                    // The query is lowercased with the default locale, the same way as each item
                    // text below, so the contains checks ignore case.
                    key = search.toString().toLowerCase(Locale.getDefault());
                    List<SearchItem> filtered = new ArrayList<>();
                    List<SearchItem> items = new ArrayList<>();
                    List<SearchItem> item = new ArrayList<>();
                    if (mHistoryDatabase != null) {
                        item = mHistoryDatabase.getAllItems(mDatabaseKey);
                    }
                    // History items go in first and suggestions after them, so matches keep that
                    // order; an entry present in both is kept twice.
                    if (!item.isEmpty()) {
                        items.addAll(item);
                    }
                    items.addAll(mSuggestionsList);
                    for (SearchItem element : items) {
                        String text = element.get_text().toString().toLowerCase(Locale.getDefault());
                        if (text.contains(key)) {
                            filtered.add(element);
                        } else if (Util.getStringWithoutDiacritics(text).contains(key)) {
                            filtered.add(element);
                        }
                    }
                    // With no matches the results stay empty, so count remains 0 and values
                    // remains null.
                    if (filtered.size() > 0) {
                        results.values = filtered;
                        results.count = filtered.size();
                    }
                } else {
                    key = "";
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                List<SearchItem> list = new ArrayList<>();
                // Only SearchItem elements are copied from the result list; anything else is
                // skipped.
                if (filterResults.count > 0) {
                    ArrayList<?> result = (ArrayList<?>) filterResults.values;
                    for (Object object : result) {
                        if (object instanceof SearchItem) {
                            list.add((SearchItem) object);
                        }
                    }
                } else {
                    // An empty query shows the whole history for the current key, while a
                    // non-empty query with no matches shows an empty list.
                    if (key.isEmpty()) {
                        List<SearchItem> item = new ArrayList<>();
                        if (mHistoryDatabase != null) {
                            item = mHistoryDatabase.getAllItems(mDatabaseKey);
                        }
                        if (!item.isEmpty()) {
                            list = item;
                        }
                    }
                }
                // setData runs on every publish, even with an empty list, so old suggestions are
                // always replaced.
                setData(list);
            }
        };
    }
}
