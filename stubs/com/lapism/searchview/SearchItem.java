// Stand-in for com.lapism:searchview's SearchItem: one suggestion or history entry.
package com.lapism.searchview;

public class SearchItem {
    private final CharSequence mText;

    public SearchItem(CharSequence text) {
        mText = text;
    }

    public CharSequence get_text() {
        return mText;
    }
}
