// Stand-in for BlinkID's com.microblink.uisettings.options.StringsUIOptions, implemented by the
// tree's DocumentVerificationUISettings.
package com.microblink.uisettings.options;

import androidx.annotation.NonNull;

public interface StringsUIOptions<T> {

    void setStrings(@NonNull T strings);
}
