/*
 * Checks the friend's-word screen: a blank word and a 26-letter word are refused with a toast and
 * start nothing, while an accepted word reaches the round with its spaces removed and its letters
 * lowercased.
 */
package com.seldatix.game.impiccato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParolaTest {

    @Test
    public void friendsWordIsCheckedThenStartsARound() {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity parola = MainActivityTest.open(menu, R.id.button2, Parola.class);
        EditText word = parola.findViewById(R.id.editText1);
        // Two spaces count as no word; 26 letters is one over the limit.
        String[][] refused = { { "  ", "Inserisci una parola!" },
                { "abcdefghijklmnopqrstuvwxyz", "Parola troppo lunga!" } };
        for (String[] c : refused) {
            word.setText(c[0]);
            parola.findViewById(R.id.button2).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // A refused word must not start the round.
            assertNull(shadowOf(parola).getNextStartedActivity());
        }

        // 25 letters once the spaces are gone are still allowed.
        word.setText("Ciao ciao abcdefghijklmnopq");
        parola.findViewById(R.id.button2).performClick();
        Intent next = shadowOf(parola).getNextStartedActivity();
        assertEquals(Impiccato.class.getName(), next.getComponent().getClassName());
        // "Ciao ciao abcdefghijklmnopq" loses its two spaces and its capital, giving 8 + 17 = 25
        // letters.
        assertEquals("ciaociaoabcdefghijklmnopq", next.getStringExtra("sfida"));
    }
}
