// Stand-in for com.lapism:searchview's search history store, kept in memory per database key.
package com.lapism.searchview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHistoryTable {
    /**
     * Kept only in memory, so history is lost with the process; the library stores it in an SQLite
     * table.
     */
    private static final Map<Integer, List<SearchItem>> HISTORY = new HashMap<>();

    public synchronized void addItem(SearchItem item, Integer key) {
        List<SearchItem> items = HISTORY.computeIfAbsent(key, k -> new ArrayList<>());
        items.removeIf(i -> i.get_text().toString().contentEquals(item.get_text()));
        items.add(0, item);
    }

    public synchronized List<SearchItem> getAllItems(Integer key) {
        List<SearchItem> items = HISTORY.get(key);
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }
}
