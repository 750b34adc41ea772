/*
 * Sets up the account binding screen in the base title-bar layout, giving it a title and hiding
 * the title bar's right-hand text button.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.os.Bundle;
import android.view.View;

public class AccountBindActivity extends BaseActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_account_bind);
		getmTextView_title().setText("账号绑定");
		getmTextView_enter().setVisibility(View.INVISIBLE);
	}
}
