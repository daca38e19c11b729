// Stand-in for BlinkID's com.microblink.activity.DocumentVerificationActivity. The tree only names
// the class (as the target of its DocumentVerificationUISettings) and never starts it; the app
// scans in its own DocumentValidationScannerActivity, so this stand-in holds nothing.
package com.microblink.activity;

import android.app.Activity;

public class DocumentVerificationActivity extends Activity {
}
