/*
 * Shows the rules layout and may show the shared interstitial ad, as the other secondary screens
 * do.
 */
package com.seldatix.game.impiccato;

import android.app.Activity;
import android.os.Bundle;

public class Regole extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regole);
        MainActivity.displayInterstitial();

	}
}
