/*
 * Main menu: it creates the interstitial ad and starts loading it, then wires three buttons to the
 * category list, two-player word entry and rules screens. The static ad field and the two display
 * helpers let other screens show the same ad. The helpers do nothing until this onCreate has run
 * and the ad has finished loading. The back key is swallowed here.
 */
package com.seldatix.game.impiccato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	/**
	 * Static so every screen reaches the one instance; it stays null until this activity is first
	 * created.
	 */
	public static InterstitialAd interstitial;
    public static boolean showads;

	private Button duegiocatori;
	private Button regole;
	private Button ungiocatore;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

        showads =true;
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

		ungiocatore = (Button)findViewById(R.id.button1);
		ungiocatore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nuova= new Intent(getApplicationContext(), Categorie.class);
                startActivity(nuova);
			}
		});
		
		duegiocatori = (Button)findViewById(R.id.button2);
		duegiocatori.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nuova= new Intent(getApplicationContext(), Parola.class);
                startActivity(nuova);
			}
		});
		

		regole = (Button)findViewById(R.id.button3);
		regole.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nuova= new Intent(getApplicationContext(), Regole.class);
                startActivity(nuova);
			}
		});
		

	}
	
	// Invoke displayInterstitial() when you are ready to display an interstitial.
	public static  void displayInterstitial() {
        if (interstitial != null && interstitial.isLoaded()) {
            // (int)(1 + random * 9) is uniform over 1 to 9, so the ad shows with chance 1/9; for
            // example, 0.25 gives 3.25, which becomes 3 and shows it.
            int rand = (int) (1 + (Math.random() * 9));
            if(rand==3)
                interstitial.show();
        }
	}
	
	public static void displayFinalInterstitial() {
        if (interstitial != null && interstitial.isLoaded()) {
            // The draw here is 1 or 2, so the ad shows about every other time a round ends.
            int rand = (int) (1 + (Math.random() * 2));
            if(rand==2)
                interstitial.show();
        }
	}

    @Override
    public void onBackPressed() {
        // disable going back
    }
}
