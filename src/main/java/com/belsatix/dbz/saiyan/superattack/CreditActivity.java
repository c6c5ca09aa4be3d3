/*
 * Shows the credits screen by inflating the credit layout when the activity is created.
 */
package com.belsatix.dbz.saiyan.superattack;

import android.app.Activity;
import android.os.Bundle;

public class CreditActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.credit_layout); // anh xa layout

	}

}
