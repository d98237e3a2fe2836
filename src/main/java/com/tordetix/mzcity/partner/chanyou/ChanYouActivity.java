/*
 * Installs a ChanYouApplication as this activity's application object and relays each lifecycle,
 * focus and activity-result callback to the ChanYou SDK wrapper after the superclass has handled
 * it. These relays reach the SDK object that initSDK creates, so they depend on postCreate having
 * run first.
 */
package com.tordetix.mzcity.partner.chanyou;

import android.content.Intent;

import com.tordetix.android.StandardActivity;

public class ChanYouActivity extends StandardActivity {

	/**
	 * The new application object also stores itself as the static instance, which PartnerCall
	 * later reaches through getInstance.
	 */
	public ChanYouActivity(){
		super();
		application = new ChanYouApplication(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
        ChanYouInterface.getInstance().onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        ChanYouInterface.getInstance().onResume();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        ChanYouInterface.getInstance().onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
        ChanYouInterface.getInstance().onStop();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ChanYouInterface.getInstance().onWindowFocusChanged();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        ChanYouInterface.getInstance().onActivityResult(requestCode,
                resultCode, data);
	}
}
