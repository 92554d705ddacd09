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

    /** Clicks a menu button and brings up the screen that it starts. */
    static Activity open(Activity menu, int button) {
        menu.findViewById(button).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        try {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void menuLoadsTheInterstitialAndOpensTheThreeScreens() {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(MainActivity.interstitial.isLoaded());

        assertEquals(Categorie.class, open(menu, R.id.button1).getClass());
        assertEquals(Parola.class, open(menu, R.id.button2).getClass());
        Activity regole = open(menu, R.id.button3);
        assertEquals(Regole.class, regole.getClass());
        ViewGroup content = regole.findViewById(android.R.id.content);
        ScrollView rules = (ScrollView) content.getChildAt(0);
        String text = ((TextView) rules.getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("9 errori"));
    }

    @Test
    public void backKeyDoesNothingOnTheMenu() {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
    }
}
