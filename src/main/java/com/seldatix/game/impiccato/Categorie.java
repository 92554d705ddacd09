/*
 * Shows a list of five word categories and, when a row is tapped, starts the game screen with that
 * category's lowercase key as the "categoria" extra. Before the list is built, it may show the
 * interstitial ad shared through MainActivity. The click handler turns the row position into the
 * key, so the order of the labels and the order of the if-chain must match.
 */
package com.seldatix.game.impiccato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

public class Categorie extends Activity {

    private Button gioca;
    private ArrayAdapter<String> listAdapter;
    private ListView categorie;
    
    
    private Button animali;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorie);

        // The ad appears only if MainActivity has already loaded it and a random draw from 1 to 9
        // comes up 3, so about one visit in nine.
        MainActivity.displayInterstitial();

        // Index matters: row 0 sends "qualsiasi", row 1 "facili", and so on up to row 4 "animali".
        // Reordering or inserting a label here needs the same change in the handler below.
        String[] categorie1 = { "Qualsiasi","Facili", "Medie", "Difficili", "Animali" };

        // A list from Arrays.asList has a fixed size, so this resizable copy is what lets the
        // adapter's add or remove calls work.
        final ArrayList<String> cat = new ArrayList<String>();
        cat.addAll(Arrays.asList(categorie1));  //converting the string array to an
        // array list
        listAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, cat);

        categorie = (ListView)this.findViewById(R.id.listView1);
        categorie.setAdapter(listAdapter);//ASSOCIO L'ADAPTER ALLA LISTA
        categorie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // "qualsiasi" is not one of the four named keys the game screen checks, so there
                // it falls to the branch that picks a random category.
                if (position == 0) {
                    Intent nuova = new Intent(getApplicationContext(), Impiccato.class);
                    nuova.putExtra("categoria", "qualsiasi"); //si passa parametro con la categoria scelta
                    startActivity(nuova);
                }
                else if (position == 1) {
                    Intent nuova = new Intent(getApplicationContext(), Impiccato.class);
                    nuova.putExtra("categoria", "facili"); //si passa parametro con la categoria scelta
                    startActivity(nuova);
                }
                else if (position == 2) {
                    Intent nuova = new Intent(getApplicationContext(), Impiccato.class);
                    nuova.putExtra("categoria", "medie");
                    startActivity(nuova);
                }
                else if (position == 3) {
                    Intent nuova = new Intent(getApplicationContext(), Impiccato.class);
                    nuova.putExtra("categoria", "difficili");
                    startActivity(nuova);
                }
                else if(position == 4)
                {
                    Intent nuova = new Intent(getApplicationContext(), Impiccato.class);
                    nuova.putExtra("categoria", "animali");
                    startActivity(nuova);

                }


            }
        });


    }//fine metodo on create

}//fine classe
