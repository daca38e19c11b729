/*
 * Shows a static screen: on creation it only inflates the activity_faq layout, with no other setup
 * or state.
 */
package com.ixtavel.user.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtavel.user.R;

public class FaqActivity extends AppCompatActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faq);
	}
}
