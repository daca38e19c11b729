/*
 * Click handler that looks up the activity's drawer layout by id on each click and closes the
 * start-side drawer. START follows the layout direction, so this is the left drawer in
 * left-to-right locales.
 */
package app.main.callbacks;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.activity.main.MainActivity;

public final class DrawerCloseClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public DrawerCloseClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
  }
}
