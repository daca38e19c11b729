/*
 * Click handler that closes the navigation drawer and opens the profile edit screen, with a
 * shared-element transition from the activity's profile picture.
 */
package app.main.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileEditClickListener2 implements View.OnClickListener {
  public final MainActivity activity;

  public ProfileEditClickListener2(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    // The picture view supplies both the shared element and its transition name, so it must
    // already be laid out in the activity.
    CircleImageView circleImageView = activity.profilePicture;
    // The shared element is named after the picture's own transition name, so the target screen's
    // image needs the same name for the two to be linked.
    ActivityOptionsCompat makeSceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, circleImageView, ViewCompat.getTransitionName(circleImageView));
    // The options bundle carries the scene transition; the drawer closes first, and its animation
    // runs while the new screen starts.
    activity.startActivity(new Intent(activity, ProfileEditActivity.class), makeSceneTransitionAnimation.toBundle());
  }
}
