// Stand-in for the HERE SDK's SearchOptions: the language asked for and the most results wanted.
package com.here.sdk.search;

import com.here.sdk.core.LanguageCode;

public final class SearchOptions {
    public LanguageCode languageCode;
    public int maxItems;

    public SearchOptions(LanguageCode languageCode, int maxItems) {
        this.languageCode = languageCode;
        this.maxItems = maxItems;
    }
}
