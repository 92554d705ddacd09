package com.seldatix.game.impiccato;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.seldatix.game.utils.Constants;
import com.seldatix.game.utils.Tempo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Plays one round. indovina is the word with the letters already found masked by '*'. iniziale
 * keeps the unmasked word for the win check. word is the display string.
 */
public class Impiccato extends Activity {

  
    GridView gridView;
    String word, indovina,iniziale;
    private TextView parola, errori;
    
    private ArrayAdapter<String> adapter;
    static final String[] ALFABETO = new String[] { "A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z" };
    int error;//DECLARO LE VARIABILI UTILI NEL PROGRAMMA
   
    private Button impiccato;
    
    
    
    
    private AlertDialog.Builder builder;
    
    private TaskAsincrono mEndTask;
    private Button abbandona;
    private String categoria;


    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impiccato);
        Intent myIntent = getIntent();
        indovina="";

        //Passaggio della parola effettiva di gioco
        if((myIntent.getStringExtra("sfida") != null) && (!(myIntent.getStringExtra("sfida").equals("")))) //E' STATA SCELTA SFIDA DA AMICI
        {
            indovina = myIntent.getStringExtra("sfida").toLowerCase();
            iniziale=indovina;
        }
        else //E' STATO SCELTO IL PULSANTE 1 GIOCATORE
        {
            //INIZIALIZZO LA PAROLA MODIFICANDO I VALORI DEL PARAMETRO INDOVINA , RECUPANDO PAROLA IN BASE ALLA CATEGORIA
            categoria=myIntent.getStringExtra("categoria");
            if(categoria.equalsIgnoreCase("animali"))
            {
                this.setIndovina(Constants.ANIMALI);
                // Words read from the asset files are stored encoded, so they pass through decoder
                // before they are lowercased.
                this.indovina=this.decoder(this.indovina).toLowerCase();
                iniziale=indovina;
            }
            else if(categoria.equalsIgnoreCase("facili"))
            {
                this.setIndovina(Constants.FACILI);
                this.indovina=this.decoder(this.indovina).toLowerCase();
                iniziale=indovina;
            }
            else if(categoria.equalsIgnoreCase("medie"))
            {
                this.setIndovina(Constants.MEDIE);
                this.indovina=this.decoder(this.indovina).toLowerCase();
                iniziale=indovina;
            }
            else if(categoria.equalsIgnoreCase("difficili"))
            {
                this.setIndovina(Constants.DIFFICILI);
                this.indovina=this.decoder(this.indovina).toLowerCase();
                iniziale=indovina;
            }
            else
            {
                //CREO DEI TEMPORANEI DA POI "RANDOMIZZARE"
                String[] qualsiasi = new String[Constants.NUMERO_CATEGORIE];
                qualsiasi[0] = setIndovina(Constants.ANIMALI);
                qualsiasi[1] = setIndovina(Constants.FACILI);
                qualsiasi[2] = setIndovina(Constants.DIFFICILI);
                qualsiasi[3] = setIndovina(Constants.MEDIE);
                // This gives an index from 0 to 3. For example, Math.random() = 0.6 gives (int)(1
                // + 2.4) - 1 = 2, which picks the "difficili" entry.
                int scelta = (int) (1 + (Math.random() * Constants.NUMERO_CATEGORIE))-1;
                indovina = qualsiasi[scelta];
                indovina = this.decoder(indovina).toLowerCase();
                iniziale=indovina;
            }

        }
        //CHIAMO METODO DI INIZIALIZZAZIONE DELLA GRAFICA E DEI TEXTVIEW
        init();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final View v, int position,
                                        long id) {
                    // Letters already used are disabled, so tapping one again neither changes the
                    // word nor counts as an error. Once a round is won or lost, mEndTask is set
                    // and no letter is taken.
                    if(((TextView) v).isEnabled() && mEndTask == null)
                    {
                        final String lettera = (String) ((TextView) v).getText();
                        // This must run before checkIFLose, because it is what increments error.
                        completeWordWithThe(lettera);
                        // SE error=max_error HO PERSO
                        checkIFLose();

                       // AGGIORNO LA PAROLA VISUALIZZATA
                        parola.setText(word);

                        //DISATTIVO LA LETTERA SCELTA E MODIFICO IL COLORE
                        ((TextView) v).setBackgroundColor(Color.BLUE);
                        ((TextView) v).setEnabled(false);

                        //CHECKIFWON()
                        String check = "";
                        // Removes the padding spaces of word so it can be compared with iniziale.
                        // Any leftover '_' keeps the comparison false.
                        for (int i=0;i<word.length();i++)
                        { //COSTRUISCO LA PAROLA ATTUALE SENZA GLI SPAZI
                            if(word.charAt(i)!= ' ')
                            {
                                check=check+word.charAt(i);
                            }
                        }
                        checkIFWon(check);
                    }
                }

                private void checkIFWon(String check) {
                    if(check.equals(iniziale))
                    {//HO VINTO
                        builder.setMessage("Complimenti hai vinto!\n" +
                                "premi il bottone ok per tornare al menu iniziale")
                                .setTitle("Hai Vinto");

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent nuova= new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(nuova);
                                MainActivity.displayFinalInterstitial();

                            }
                        });
                        //AVVIO IL TASK CHE MOSTRA L'AlertDialog
                        mEndTask = new TaskAsincrono();
                        // The dialog is shown from onPostExecute, after Tempo.Aspetta(1) has run
                        // off the UI thread. The message has to be set on builder before the task
                        // starts.
                        mEndTask.execute((Void) null);
                    }
                }

                private void checkIFLose() {
                    // This fires only when error has just reached MAX_ERROR, because no letter
                    // is taken after the round has ended.
                    if(error==Constants.MAX_ERROR)
                    {//HO PERSO
                        builder.setMessage("Hai perso!\n la soluzione era:"+iniziale+"\n" +
                                "premi il bottone ok per tornare al menu iniziale")
                                .setTitle("Hai Perso");

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent nuova= new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(nuova);
                                MainActivity.displayFinalInterstitial();
                            }
                        });
                        //AVVIO IL TASK CHE MOSTRA L'AlertDialog
                        mEndTask = new TaskAsincrono();
                        mEndTask.execute((Void) null);

                    }
                }
            });

            abbandona = (Button)findViewById(R.id.button2);//pulsante per ritornare al menù
            abbandona.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent nuova= new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(nuova);

                }
            });



    }

    /**
     * INIZIALIZZA TUTTE LE VARIABILI UTILI AL PROGRAMMA
     */

    private void init() {
        // Each letter of indovina becomes " _", so word is twice as long as the word and letter i
        // sits at index 2i+1. For example, "gatto" gives " _ _ _ _ _".
        error=0;

        builder = new AlertDialog.Builder(this);
        gridView = (GridView) findViewById(R.id.gridView2); //COLLEGO ALLA GRIGLIA DELL'ALFABETO
        
        parola = (TextView) findViewById(R.id.textView1); //COLLEGO AL TEXTVIEW DELLA PAROLA
        errori = (TextView) findViewById(R.id.textView2); //COLLEGO AL TEXTVIEW DEGLI ERRORI
        
        
        impiccato = (Button)findViewById(R.id.button1);//immagini
        // The drawing stays hidden until the first error gives it a background.
        impiccato.setVisibility(View.INVISIBLE);

        errori.setText(error+"/"+Constants.MAX_ERROR); //FORMATO: ERRORI/ERRORI TOTALI POSSIBILI
        word = "";
        for (int i = 0; i < indovina.length(); i++) {
            //Si inseriscono dei segni al posto delle lettere
            word = word + " _";
        }
        parola.setText(word);

        //INIZIALIZZO L'ADAPTER PER LA GRIGLIA CON L'ALFABETO
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                ALFABETO);
        gridView.setAdapter(adapter);

    }

    /**
     *
     * LEGGE UNA PAROLA A CASO DAL FILE DELLA CATEGORIA
     * @param filecategory
     */
    private String setIndovina(String filecategory){
        // Only the first line of the asset is read, and the words on it are separated by commas.
        // On an IOException, the current indovina is returned unchanged.
        try {
            AssetManager assetManager = getResources().getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(filecategory, AssetManager.ACCESS_RANDOM)));
            String line = reader.readLine();
            reader.close();
            String[] words = line.split(",");
            indovina = words[(int) (1 + (Math.random() * words.length))-1].toLowerCase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return indovina;
    }


//COMPLETA LA PAROLA INSERENDO LA CARATTERE AL POSTO GIUSTO OPPURE AUMENTA LA CORNICE
    private void completeWordWithThe(String lettera) {
        // fail makes sure a guess costs at most one error, and only when the letter is not found
        // at all.
        boolean fail = true;
        int y = 0;
        do{
            // Each position found is masked with '*' by maskCharAtIndex, so the next indexOf
            // finds the next occurrence. The loop ends when none are left.
            y=indovina.indexOf(lettera.toLowerCase());//OTTIENE IL PRIMO INDICE DEL RISULTATO DEL CONFRONTO
            if (y != -1) {
                //SI CAMBIANO L'INDOVINA SOSTITUENDO CON * 
                fail = false;//L'UTENTE HA SCOPERTO UNA NUOVA LETTERA
                String parziale = word.substring(0);
                word = "";
                for (int i = 0; i < parziale.length(); i++) {
                    // The pair at 2y and 2y+1 is replaced by a space and the letter, and i++ skips
                    // the old '_'. For example, with "casa" and a guess of "a", " _ _ _ _" becomes
                    // " _ a _ _", then " _ a _ a".
                    if (i == y * 2) {
                    	word = word + " ";
                        word = word + indovina.charAt(y);
                        i++;
                    } else {
                        word = word + parziale.charAt(i);
                    } //COMPLETAMENTO DELLA PAROLA FINO A QUANDO IL RISULTATO E' != -1


                }
                maskCharAtIndex(y);
            }
            else if(fail && error<Constants.MAX_ERROR)
            {
                fail=false;
                error++; //AUMENTO IL NUMERO DI ERRORI E INSERISCO NELLA TEXTVIEW IL NUOVO VALORE
                errori.setText(error+"/"+Constants.MAX_ERROR);
                
                // Each error count from 1 to 9 has its own drawing. Other values leave the
                // previous background in place.
                switch(error)
                {
                case 1:
                    impiccato.setBackgroundResource(R.drawable.impiccato1);
                    break;
                case 2:
                    impiccato.setBackgroundResource(R.drawable.impiccato2);
                    break;
                case 3:
                    impiccato.setBackgroundResource(R.drawable.impiccato3);
                    break;
                case 4:
                    impiccato.setBackgroundResource(R.drawable.impiccato4);
                    break;//fine caso 4
                case 5:
                    impiccato.setBackgroundResource(R.drawable.impiccato5);
                    break;
                case 6:
                    impiccato.setBackgroundResource(R.drawable.impiccato6);
                    break;//fine caso 6
                case 7:
                    impiccato.setBackgroundResource(R.drawable.impiccato7);
                    break;
                case 8:
                    impiccato.setBackgroundResource(R.drawable.impiccato8);
                    break; //caso 8
                    case 9:
                        impiccato.setBackgroundResource(R.drawable.impiccato9);
                        break;
                }
                impiccato.setVisibility(View.VISIBLE);//per vedere il disegno
                
            }
        }while(y!=-1);
    }

    /**
     * Replaces only the character at y with '*', so the length of indovina and the index mapping
     * into word stay the same.
     */
    private void maskCharAtIndex(int y) {
        String parziale = indovina.substring(0);
        indovina = "";
        for (int i = 0; i < parziale.length(); i++) {
            if (i == y) {
                indovina = indovina + "*";
            } else {
                indovina = indovina + parziale.charAt(i);
            }

        }
    }
    
    /**
     * XORs every character with 0x32. Applying it twice returns the original string.
     */
    public static String decoder(String s)
    {
    	String decoded = "";
        for (int i = 0; i < s.length(); i++) {
        	char c=(char) (s.charAt(i)^0x32);
        	decoded=decoded+c;
             //il carattere viene decifrato con lo xor utilizzando la chiave
        }
        return decoded;
    }

    /**
     * The only ways out of a round are the abbandona button or the OK on the end dialog. Both
     * start MainActivity.
     */
    @Override
    public void onBackPressed() {
        // disable going back to the MainActivity
    }
    
    public class TaskAsincrono extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Tempo.Aspetta(1);
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            final AlertDialog alert = builder.create();
            alert.show();

        }

        @Override
        protected void onCancelled() {
            mEndTask = null;
        }
    }//FINE CLASSE TASK ASINCRONO

}//fine classe
