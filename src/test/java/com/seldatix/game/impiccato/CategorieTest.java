/*
 * Checks the category screen against the word files in the assets: each list row must start a
 * round whose word comes from that row's files and shows fully masked, and repeated rounds of one
 * category must reach every word in its file. The words helper reads a file the same way for
 * comparison, and round clicks a row and brings up the Impiccato activity from the intent it
 * fires.
 */
package com.seldatix.game.impiccato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.seldatix.game.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CategorieTest {

    /** The files of rows 1 to 4; row 0, Qualsiasi, takes from any of them. */
    private static final String[] FILES = { Constants.FACILI, Constants.MEDIE,
            Constants.DIFFICILI, Constants.ANIMALI };

    private static List<String> words(Activity activity, String file) throws IOException {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(activity.getAssets().open(file)));
        List<String> words = new ArrayList<String>();
        // Only the first line of the file is read and split on commas, so the expected words are
        // the comma-separated entries of that line.
        for (String word : reader.readLine().split(",")) {
            // Each entry goes through Impiccato.decoder and is lowercased, so it can be compared
            // directly with the round's iniziale.
            words.add(Impiccato.decoder(word).toLowerCase());
        }
        return words;
    }

    /**
     * A fresh round is built for every call, so calling it in a loop draws a new word each time.
     */
    private static Impiccato round(Activity categorie, int row) {
        ListView list = categorie.findViewById(R.id.listView1);
        shadowOf(list).performItemClick(row);
        Intent next = shadowOf(categorie).getNextStartedActivity();
        return Robolectric.buildActivity(Impiccato.class, next).setup().get();
    }

    @Test
    public void eachRowStartsAMaskedRoundWithAWordOfItsCategory() throws IOException {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity categorie = MainActivityTest.open(menu, R.id.button1, Categorie.class);
        // Five rows are visited: row 0 plus one row per file.
        for (int row = 0; row <= FILES.length; row++) {
            Impiccato round = round(categorie, row);
            List<String> expected = new ArrayList<String>();
            for (int file = 0; file < FILES.length; file++) {
                // Row 0 collects every file; row k collects only file k-1, e.g. row 2 expects only
                // the words of index 1, MEDIE.
                if (row == 0 || row == file + 1) {
                    expected.addAll(words(round, FILES[file]));
                }
            }
            assertTrue(round.iniziale, expected.contains(round.iniziale));
            String masked = ((TextView) round.findViewById(R.id.textView1)).getText().toString();
            // The mask is " _" once per letter, e.g. a four-letter word gives " _ _ _ _".
            assertEquals(" _".repeat(round.iniziale.length()), masked);
        }
    }

    @Test
    public void everyWordOfAFileCanComeUp() throws IOException {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity categorie = MainActivityTest.open(menu, R.id.button1, Categorie.class);
        // A set, so a word listed twice in the file counts once.
        Set<String> all = new HashSet<String>(words(categorie, Constants.ANIMALI));
        Set<String> seen = new HashSet<String>();
        // Draws at most 300 rounds of row 4 and stops early once every word has appeared; a word
        // never drawn in those tries fails the equality below.
        for (int i = 0; i < 300 && seen.size() < all.size(); i++) {
            seen.add(round(categorie, 4).iniziale);
        }
        assertEquals(all, seen);
    }
}
