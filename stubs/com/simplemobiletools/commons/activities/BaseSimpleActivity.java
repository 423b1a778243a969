// Stand-in for Simple Mobile Tools Commons' BaseSimpleActivity (a library no reachable registry
// serves): a plain Activity.
package com.simplemobiletools.commons.activities;

import android.app.Activity;

public class BaseSimpleActivity extends Activity {
}
