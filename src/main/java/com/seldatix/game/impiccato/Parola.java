/*
 * Two-player word entry: it reads the typed word and removes every space. It warns with a toast if
 * the result is empty or longer than 25 characters. Otherwise it starts the game with the word in
 * lowercase as the "sfida" extra, which the game screen checks before any category.
 */
package com.seldatix.game.impiccato;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Parola extends Activity {

    private EditText parola;
    private Button gioca;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parola);
        MainActivity.displayInterstitial();   // add here to display the intestitial


        parola = (EditText)this.findViewById(R.id.editText1);
        gioca = (Button) this.findViewById(R.id.button2);//id nel layout
        gioca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //CONTROLLO VALIDITA' PAROLA
                String tmp=parola.getText().toString();
                String trimmed="";
                // Only the plain space character is removed; tabs and other characters stay. For
                // example, "gatto nero" becomes "gattonero".
                for(int i=0;i<tmp.length();i++)
                {
                    if(tmp.charAt(i)==' ')
                        trimmed = trimmed+"";
                    else
                        trimmed=trimmed+tmp.charAt(i);
                }
                // The limit counts characters after spaces are removed, so 30 typed characters
                // with 6 spaces leave 24 and are accepted.
                if (trimmed!=null && trimmed.length()>25) //MESSAGGIO "PAROLA TROPPO LUNGA!
                {
                    Context context = getApplicationContext();
                    CharSequence text = "Parola troppo lunga!";
                    int duration = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();
                }
                else if(trimmed!=null && !trimmed.equals("")) // E' STATA SCELTA LA PAROLA PER LA SFIDA
                {
                    Intent nuova = new Intent(getApplicationContext(), Impiccato.class);
                    // The game screen lowercases this word again and compares the revealed letters
                    // against it.
                    nuova.putExtra("sfida", trimmed.toLowerCase()); //si passa la parola della sfida
                    startActivity(nuova);
                }
                else //DOBBIAMO SEGNALARE AL GIOCATORE CHE E' NECESSARIO INSERIRE UNA PAROLA
                {
                    // Reached when the field was empty or held only spaces.
                    Context context = getApplicationContext();
                    CharSequence text = "Inserisci una parola!";
                    int duration = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();
                }
            }
        });
    }




}
