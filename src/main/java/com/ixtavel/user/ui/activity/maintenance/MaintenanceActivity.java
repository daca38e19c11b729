/*
 * Screen that only supplies the maintenance layout to the base activity; its view setup does
 * nothing.
 */
package com.ixtavel.user.ui.activity.maintenance;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;

public class MaintenanceActivity extends BaseActivity {

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance;
    }
}
