/*
 * Plays a round on the fixed word "casa", passed in the "sfida" extra, and checks the masked word,
 * the miss counter out of nine, the hangman drawings and the win and loss dialogs. AsyncTask work
 * is sent to a paused executor, so the end-of-round task stays queued until endDialogOk runs it,
 * which also lets the tests prove that no second task is queued once a round is over. Letters are
 * picked by clicking grid cells by position from 'A'.
 */
package com.seldatix.game.impiccato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ImpiccatoTest {

    private static final int[] DRAWINGS = { R.drawable.impiccato1, R.drawable.impiccato2,
            R.drawable.impiccato3, R.drawable.impiccato4, R.drawable.impiccato5,
            R.drawable.impiccato6, R.drawable.impiccato7, R.drawable.impiccato8,
            R.drawable.impiccato9 };

    private PausedExecutorService executor;
    private Impiccato round;

    @Before
    public void startRound() {
        // The menu is set up first so MainActivity's static interstitial exists before the round
        // opens.
        Robolectric.buildActivity(MainActivity.class).setup();
        executor = new PausedExecutorService();
        // Must happen before the round is built, since the round is what queues the end-of-round
        // task.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Intent sfida = new Intent().putExtra("sfida", "casa");
        round = Robolectric.buildActivity(Impiccato.class, sfida).setup().get();
    }

    private TextView letter(char c) {
        GridView grid = round.findViewById(R.id.gridView2);
        // Position is the letter's offset from 'A', e.g. 'C' is cell 2; the grid holds A to Z in
        // order.
        shadowOf(grid).performItemClick(c - 'A');
        return (TextView) grid.getChildAt(c - 'A');
    }

    private String text(int id) {
        return ((TextView) round.findViewById(id)).getText().toString();
    }

    /** Waits for the end-of-round task, then presses OK on its dialog. */
    private String endDialogOk() {
        // No dialog may exist before the task runs, so the one read below can only come from that
        // task.
        assertNull(ShadowAlertDialog.getLatestDialog());
        executor.runAll();
        // Idling the main looper delivers the task's result to the UI thread, where the dialog is
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the OK click's handler run before checking which activity it starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(round).getNextStartedActivity().getComponent().getClassName());
        return message;
    }

    @Test
    public void roundShowsMaskedWordAndAlphabet() {
        assertEquals(" _ _ _ _", text(R.id.textView1));
        assertEquals("0/9", text(R.id.textView2));
        assertEquals(View.INVISIBLE, round.findViewById(R.id.button1).getVisibility());
        GridView grid = round.findViewById(R.id.gridView2);
        assertEquals(26, grid.getAdapter().getCount());
        assertEquals("A", grid.getAdapter().getItem(0));
        assertEquals("Z", grid.getAdapter().getItem(25));
    }

    @Test
    public void foundLetterIsRevealedEverywhereAndUsedLetterIsDisabled() {
        TextView a = letter('A');
        // Both a's of "casa" are revealed by one pick, and a hit leaves the miss count at zero.
        assertEquals(" _ a _ a", text(R.id.textView1));
        assertEquals("0/9", text(R.id.textView2));
        assertFalse(a.isEnabled());

        letter('Z');
        // Clicking the now disabled Z again adds no second miss, so the count stays at one.
        letter('Z');
        assertEquals("1/9", text(R.id.textView2));
        assertEquals(" _ a _ a", text(R.id.textView1));
    }

    @Test
    public void winningShowsTheWinDialogAndOkGoesToTheMenu() {
        letter('C');
        letter('A');
        letter('S');
        assertEquals(" c a s a", text(R.id.textView1));
        assertTrue(endDialogOk().startsWith("Complimenti hai vinto!"));
        // The round is over: a further letter is not taken and ends nothing again.
        letter('Z');
        assertEquals("0/9", text(R.id.textView2));
        // runAll returning 0 shows that no second end-of-round task was queued.
        assertEquals(0, executor.runAll());
    }

    @Test
    public void eachMissShowsItsDrawingAndNineLose() {
        // Nine distinct letters, none of them in "casa", so each pick is a miss.
        String misses = "BDEFGHIJK";
        for (int n = 1; n <= 9; n++) {
            letter(misses.charAt(n - 1));
            assertEquals(n + "/9", text(R.id.textView2));
            View drawing = round.findViewById(R.id.button1);
            assertEquals(View.VISIBLE, drawing.getVisibility());
            // Miss n shows drawing n-1 of the table, e.g. the third miss shows impiccato3.
            assertEquals(DRAWINGS[n - 1], shadowOf(drawing.getBackground()).getCreatedFromResId());
        }
        assertTrue(endDialogOk().startsWith("Hai perso!\n la soluzione era:casa"));
        letter('C');
        // After the loss, C, a letter of the word, is no longer revealed.
        assertEquals(" _ _ _ _", text(R.id.textView1));
        assertEquals(0, executor.runAll());
    }

    @Test
    public void abbandonaGoesToTheMenuAndBackDoesNothing() {
        // Back must not finish the round; only the button below leaves it.
        round.onBackPressed();
        assertFalse(round.isFinishing());
        round.findViewById(R.id.button2).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(round).getNextStartedActivity().getComponent().getClassName());
    }
}
