// Stand-in for com.lapism:searchview's SearchAdapter: shows the list given to setData; a tapped row goes into the history.
package com.lapism.searchview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the list last given to setData, one padded TextView per item, and a tapped row adds that
 * item to the history under the key from setDatabaseKey, which is null if that was never called.
 */
public abstract class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> implements Filterable {
    protected String key = "";
    protected SearchHistoryTable mHistoryDatabase = new SearchHistoryTable();
    protected List<SearchItem> mSuggestionsList;
    private List<SearchItem> mResultsList = new ArrayList<>();
    private Integer mDatabaseKey;

    public SearchAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public SearchAdapter(Context context, List<SearchItem> suggestions) {
        mSuggestionsList = suggestions;
    }

    public void setDatabaseKey(Integer key) {
        mDatabaseKey = key;
    }

    public void setData(List<SearchItem> data) {
        mResultsList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mResultsList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchItem item = mResultsList.get(position);
        holder.text.setText(item.get_text());
        holder.text.setOnClickListener(v -> mHistoryDatabase.addItem(item, mDatabaseKey));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
