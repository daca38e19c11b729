// Stand-in for the HERE SDK's LanguageCode: the language asked of a search (the tree asks ES_MX).
package com.here.sdk.core;

public enum LanguageCode {
    ES_MX
}
