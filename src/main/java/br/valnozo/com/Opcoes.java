/*
 * Runs a menu screen that loads a user's saved name, age and level from the private file "appfut",
 * greets the user with the name and level, and turns each of 24 image buttons into a launcher for
 * the Jogo activity. Each launch copies the three loaded values into the Intent along with a
 * per-button "Questao" and "Botao" string, so the fields filled in onCreate are the shared state
 * every click handler reads. The options menu can show an about dialog or close the screen. After
 * a confirmation, it can also append one summary line built from "appfut" and the score in
 * "MeusPontos" to the "hist" file and then open Historico.
 */
package br.valnozo.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Activity whose only state is the three strings read from storage; the shown code reads "appfut"
 * but never writes it.
 */
public class Opcoes extends Activity {
	/**
	 * Name of the app-private file opened with openFileInput, whose first three lines are read as
	 * name, age and level, in that order, both in onCreate and in the history handler.
	 */
	final String filename = "appfut";
	/**
	 * These stay null until onCreate reads them. If "appfut" is missing or has fewer than three
	 * lines, the affected fields remain null, because readLine returns null at end of stream, and
	 * they are sent to Jogo as null extras.
	 */
	String snome = null, sidade = null, snivel = null;
	/**
	 * Loads the stored values before binding any view, because the greeting and every click
	 * handler use the fields filled by that read.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, otherwise the lookups below return
        // null.
        setContentView(R.layout.tela_menu);
        
        TextView vnome   = (TextView) findViewById(R.id.mnome);
        
        // A read failure is only logged; the screen still opens with whatever fields were read
        // before the error.
        try {
        	FileInputStream fout  = openFileInput(filename);
			InputStreamReader ir = new InputStreamReader(fout);
			BufferedReader br1    = new BufferedReader (ir);
						
			// The file is read strictly line by line: line one is the name, line two the age, line
			// three the level, and any later lines are ignored.
			snome  = br1.readLine();
			sidade = br1.readLine();
			snivel = br1.readLine();
						
			fout.close();	
				 
		} catch (FileNotFoundException e1) { 
			e1.printStackTrace();} 
		catch (IOException e1) {
			e1.printStackTrace();}
		
		// String concatenation turns a null field into the text "null", so a missing file yields
		// "Bem Vindo null Nvl null" rather than an exception. Example: name "Ana" and level "2"
		// give "Bem Vindo Ana Nvl 2"; the age is loaded but not shown.
		vnome.setText("Bem Vindo "+snome+" Nvl "+snivel);
		
		// The ids come in six sets of four: b1 to b4, then b21 to b24 through b61 to b64. The
		// handlers below send each id's digits as "Botao".
		ImageButton Btn1  = (ImageButton) findViewById(R.id.b1);
		ImageButton Btn2  = (ImageButton) findViewById(R.id.b2);
		ImageButton Btn3  = (ImageButton) findViewById(R.id.b3);
		ImageButton Btn4  = (ImageButton) findViewById(R.id.b4);
		
		ImageButton Btn21  = (ImageButton) findViewById(R.id.b21);
		ImageButton Btn22  = (ImageButton) findViewById(R.id.b22);
		ImageButton Btn23  = (ImageButton) findViewById(R.id.b23);
		ImageButton Btn24  = (ImageButton) findViewById(R.id.b24);
		
		ImageButton Btn31  = (ImageButton) findViewById(R.id.b31);
		ImageButton Btn32  = (ImageButton) findViewById(R.id.b32);
		ImageButton Btn33  = (ImageButton) findViewById(R.id.b33);
		ImageButton Btn34  = (ImageButton) findViewById(R.id.b34);
		
		ImageButton Btn41  = (ImageButton) findViewById(R.id.b41);
		ImageButton Btn42  = (ImageButton) findViewById(R.id.b42);
		ImageButton Btn43  = (ImageButton) findViewById(R.id.b43);
		ImageButton Btn44  = (ImageButton) findViewById(R.id.b44);
		
		ImageButton Btn51  = (ImageButton) findViewById(R.id.b51);
		ImageButton Btn52  = (ImageButton) findViewById(R.id.b52);
		ImageButton Btn53  = (ImageButton) findViewById(R.id.b53);
		ImageButton Btn54  = (ImageButton) findViewById(R.id.b54);
		
		ImageButton Btn61  = (ImageButton) findViewById(R.id.b61);
		ImageButton Btn62  = (ImageButton) findViewById(R.id.b62);
		ImageButton Btn63  = (ImageButton) findViewById(R.id.b63);
		ImageButton Btn64  = (ImageButton) findViewById(R.id.b64);
		
		// Every handler below builds the same Intent and differs only in the "Questao" and "Botao"
		// strings. Within each set of four, Questao rises by one per button and wraps from 5 to 1,
		// and the sets start at 1, 3, 4, 5, 1 and 2. Example: b23 is the third button of the set
		// starting at 3, so 3, 4, 5 gives Questao "5" with Botao "23".
		Btn1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				// The anonymous listener reads the outer fields when the click happens, not when
				// it is created, so it sends the values loaded in onCreate.
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				// Both extras are stored as Strings, not ints, so the receiving activity has to
				// read them with getStringExtra.
				myIntent.putExtra("Questao", "1");
				myIntent.putExtra("Botao", "1");
				startActivity(myIntent);
			}	
		});
				
		Btn2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "2");
				myIntent.putExtra("Botao", "2");
				startActivity(myIntent);
			}	
		});
		
		Btn3.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "3");
				myIntent.putExtra("Botao", "3");
				startActivity(myIntent);
			}	
		});
		
		Btn4.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "4");
				myIntent.putExtra("Botao", "4");
				startActivity(myIntent);
			}	
		});
		
		// The second set starts at Questao 3 rather than continuing from 4. The first set is the
		// only one whose Botao is a single digit.
		Btn21.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "3");
				myIntent.putExtra("Botao", "21");
				startActivity(myIntent);
			}	
		});
		
		Btn22.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "4");
				myIntent.putExtra("Botao", "22");
				startActivity(myIntent);
			}	
		});
		
		Btn23.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "5");
				myIntent.putExtra("Botao", "23");
				startActivity(myIntent);
			}	
		});
		
		Btn24.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "1");
				myIntent.putExtra("Botao", "24");
				startActivity(myIntent);
			}	
		});
		
		Btn31.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "4");
				myIntent.putExtra("Botao", "31");
				startActivity(myIntent);
			}	
		});
		
		Btn32.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "5");
				myIntent.putExtra("Botao", "32");
				startActivity(myIntent);
			}	
		});
		
		Btn33.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "1");
				myIntent.putExtra("Botao", "33");
				startActivity(myIntent);
			}	
		});
		
		Btn34.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "2");
				myIntent.putExtra("Botao", "34");
				startActivity(myIntent);
			}	
		});
		
		Btn41.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "5");
				myIntent.putExtra("Botao", "41");
				startActivity(myIntent);
			}	
		});
		
		Btn42.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "1");
				myIntent.putExtra("Botao", "42");
				startActivity(myIntent);
			}	
		});
		
		Btn43.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "2");
				myIntent.putExtra("Botao", "43");
				startActivity(myIntent);
			}	
		});
		
		Btn44.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "3");
				myIntent.putExtra("Botao", "44");
				startActivity(myIntent);
			}	
		});
		
		Btn51.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "1");
				myIntent.putExtra("Botao", "51");
				startActivity(myIntent);
			}	
		});
		
		Btn52.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "2");
				myIntent.putExtra("Botao", "52");
				startActivity(myIntent);
			}	
		});
		
		Btn53.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "3");
				myIntent.putExtra("Botao", "53");
				startActivity(myIntent);
			}	
		});
		
		Btn54.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "4");
				myIntent.putExtra("Botao", "54");
				startActivity(myIntent);
			}	
		});
		
		Btn61.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "2");
				myIntent.putExtra("Botao", "61");
				startActivity(myIntent);
			}	
		});
		
		Btn62.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "3");
				myIntent.putExtra("Botao", "62");
				startActivity(myIntent);
			}	
		});
		
		Btn63.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "4");
				myIntent.putExtra("Botao", "63");
				startActivity(myIntent);
			}	
		});
		
		// Last button of the sixth set, whose values run 2, 3, 4, 5, so it sends Questao "5" with
		// Botao "64".
		Btn64.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				Intent myIntent = new Intent(Opcoes.this, Jogo.class);
				myIntent.putExtra("Nome",  snome);
				myIntent.putExtra("Idade", sidade);
				myIntent.putExtra("Nivel", snivel);
				myIntent.putExtra("Questao", "5");
				myIntent.putExtra("Botao", "64");
				startActivity(myIntent);
			}	
		});
		
		
	}

	/**
	 * Inflating R.menu.activity_main supplies the items whose ids onOptionsItemSelected switches
	 * on; returning true lets the menu be shown.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }
    
    
    /**
     * Each handled item sets retorno to true to mark the event consumed; any other id is passed to
     * the Activity default.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item){
    	boolean retorno;
    	// One builder serves whichever branch runs. It is created even for Sair and for unknown
    	// items, where it is never shown.
    	AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    switch (item.getItemId()) {
        case R.id.Sobre:
        	dialog.setMessage("Futbolista v1.0 \n" +
        						"Powered by Rafael Teixeira\n" +
        						"Todos direitos reservados. 2012");
        	// The empty listener is enough, because an AlertDialog button dismisses the dialog
        	// after its listener returns.
        	dialog.setPositiveButton(
        			"Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, 
                        					int which) {
                        } // fim do método onClick
                    } // fim da classe OnClickListener
        	); // fim da chamada para setPositiveButton
        	// Title, message and button are all set before show, which builds the dialog from the
        	// builder's current settings.
        	dialog.setTitle("Sobre");
            dialog.show();
            retorno = true;
        break;
        
        // Nothing is written until the user confirms; the file work happens inside the positive
        // button's listener, on the UI thread.
        case R.id.historico:
        	dialog.setMessage("Deseja ver sua evolução palmeirense?");
        	dialog.setPositiveButton(
        			"Sim",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, 
                        					int which) {
                        	
                        	// Adds one line to "hist" (appended, never overwritten) in the form
                        	// "<name> idade <age> Nvl <level> pts <n>". For example, lines "Ana",
                        	// "12", "2" with a score of 7 in MeusPontos give "Ana idade 12
                        	// Nvl 2 pts 7".
                        	try (
                        		FileInputStream fout  = openFileInput(filename);
                        		FileInputStream pout  = openFileInput("MeusPontos");
                        		FileOutputStream hin  = openFileOutput("hist", Context.MODE_APPEND)) {
                    			// The readers wrap fout only. The try-with-resources closes hin,
                    			// pout and fout in reverse order even when a read or write throws.
                    			InputStreamReader ir = new InputStreamReader(fout);
                    			BufferedReader br1    = new BufferedReader (ir);
                    			String slinha;		
                    			// Same line order as in onCreate. If "appfut" has fewer than three
                    			// lines, the missing parts appear as "null" in the appended text.
                    			slinha = br1.readLine();
                    			slinha += " idade "+ br1.readLine();
                    			slinha += " Nvl "+br1.readLine();
                    			
                    			// "pts" shows the four-byte score that Jogo saves, or -1 if the file
                    			// is empty.
                    			hin.write((slinha+" pts "+ Jogo.lePontos(pout)).getBytes());
                    			// Written as a separate call so each entry ends with a newline and
                    			// the next append starts on its own line. getBytes uses the
                    			// platform default charset, the same one the InputStreamReader
                    			// above decodes with.
                    			hin.write("\n".getBytes());
                    			
                        	} catch (FileNotFoundException e) {
                    			
                    			// If "appfut" or "MeusPontos" does not exist, opening fails before
                    			// "hist" is opened, so no line is appended and the failure is only
                    			// logged.
                    			e.printStackTrace();
                    		} catch (IOException e) {
                    			
                    			e.printStackTrace();
                    		}
                        	// This runs after the try, so Historico opens whether or not the
                        	// append succeeded.
                        	Intent myIntent = new Intent(Opcoes.this, Historico.class);
                			startActivity(myIntent);

                        } // fim do método onClick
                    } // fim da classe OnClickListener
        	); // fim da chamada para setPositiveButton
        	// Declining only dismisses the dialog; no file is touched and Historico is not opened.
        	dialog.setNegativeButton(
        			"Não",
        			new DialogInterface.OnClickListener() {
        				public void onClick(DialogInterface dialog, 
        									int which) {
        				} // fim do método onClick       				
        			} // fim da classe OnClickListener
        	); // fim da chamada para setNegativeButton
        	dialog.setTitle("Evolução");
        	dialog.show();
           retorno = true;
        break;
        case R.id.Sair:
        	// finish closes only this activity; any activity below it in the task remains.
        	finish();
        	retorno = true;
        break;
        default :
           // Unrecognized ids go to the Activity implementation, which by default does not consume
           // them.
           retorno = super.onOptionsItemSelected(item);
    }   
    
    // The single return keeps every branch's result in one place; each case must assign retorno
    // before reaching it.
    return retorno;
    }

}
