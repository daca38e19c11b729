/*
 * Shows the activity_blocked layout. Tapping the one bound image view builds a chat URL from a
 * fixed phone number and opens it with an ACTION_VIEW intent, leaving it to whichever app handles
 * that URL.
 */
package com.ixtavel.user.ui.activity.blocked;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.TextBuilderUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;

public class BlockedActivity extends BaseActivity {

    private String helpNumber = "15550100123";


    @Override
    public int getLayoutId() {
        return R.layout.activity_blocked;
    }

    @Override
    public void initView() {
        // The generated binding connects the image view's click to onViewClicked, so this call
        // must run after the layout is set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.whatsapp_imageview)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.whatsapp_imageview) {
            sendWhats();
        }

    }

    private void sendWhats() {
        // The number is appended as is, with no encoding, so it has to be plain digits for the
        // phone query parameter.
        String url = TextBuilderUtils.newBuilderFrom("https://api.whatsapp.com/send?phone=").append(helpNumber).toString();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no installed app handles the URL.
        startActivity(i);
    }
}
