/*
 * Shared settings: four text file names, plus two integer limits.
 */
package com.seldatix.game.utils;

public class Constants {

    public static final String FACILI = "Impiccato_facili.txt";
    public static final String MEDIE = "Impiccato_medie.txt";
    public static final String DIFFICILI = "Impiccato_difficili.txt";
    /**
     * Unlike the three names above, this field and both integers are not final, so any code can
     * reassign them.
     */
    public static String ANIMALI = "impiccato_animali.txt";

    public static int NUMERO_CATEGORIE = 4;
    public static int MAX_ERROR = 9;

}
