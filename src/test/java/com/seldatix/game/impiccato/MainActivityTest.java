/*
 * Checks the main menu: setting it up loads the interstitial, its three buttons start the
 * category, friend's-word and rules screens, and back does not close it. The open helper is also
 * used by the other screen tests to reach their screen through the menu's real intent.
 */
package com.seldatix.game.impiccato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Clicks a button, checks that it starts the given screen, and brings that screen up. */
    static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        // Clicking records the started intent instead of launching it, so the screen is built from
        // that intent by hand.
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void menuLoadsTheInterstitialAndOpensTheThreeScreens() {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stub's loadAd marks the ad loaded at once, so this holds right after setup.
        assertTrue(MainActivity.interstitial.isLoaded());

        open(menu, R.id.button1, Categorie.class);
        open(menu, R.id.button2, Parola.class);
        Regole regole = open(menu, R.id.button3, Regole.class);
        ViewGroup content = regole.findViewById(android.R.id.content);
        // The rules screen's content view is a ScrollView whose first child is the TextView
        // holding the rules.
        ScrollView rules = (ScrollView) content.getChildAt(0);
        String text = ((TextView) rules.getChildAt(0)).getText().toString();
        // The rules must mention the limit of 9 errors that the round enforces.
        assertTrue(text, text.contains("9 errori"));
    }

    @Test
    public void screenRestoredWithoutTheMenuOpensWithNoAd() {
        // With the static ad cleared, the test passes as long as building the rules screen throws
        // nothing.
        MainActivity.interstitial = null;
        Robolectric.buildActivity(Regole.class).setup();
    }

    @Test
    public void backKeyDoesNothingOnTheMenu() {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
    }
}
