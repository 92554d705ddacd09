package com.seldatix.game.utils;

public class Tempo {

    /**
     * Waits the given number of seconds on the calling thread.
     */
    public static void Aspetta(int secondi) {
        try {
            Thread.sleep(secondi * 1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
