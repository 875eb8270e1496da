/*
 * Entry screen that stores a small player profile and then opens Opcoes. On creation it empties
 * the points file; pressing the play button reads the name and age fields. It then asks valida_arq
 * how the typed name compares with the first line of the profile file, and that result decides
 * whether to write the profile, keep it, or ask the user first. The fields snome and sidade carry
 * the input from the button handler into the dialog callbacks that run later.
 */
package br.valnozo.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Main extends Activity {
	/**
	 * The profile file holds three lines: name, age, then the fixed word Fraldinha; valida_arq
	 * reads only the first line.
	 */
	final String filename = "appfut";
	String arqPontos = "MeusPontos";
	/**
	 * These are fields rather than locals so the Sim callback, which runs after the handler
	 * returns, writes the values including any defaults applied in case 2.
	 */
	String snome = null;
	String sidade = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		ImageButton imb = (ImageButton) findViewById(R.id.ibtplay);

		final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		
		FileOutputStream pin;
		try {
			// Opening with MODE_PRIVATE and closing at once leaves arqPontos as an empty file on
			// every launch, truncating any earlier contents.
			pin = openFileOutput(arqPontos, MODE_PRIVATE);
			pin.close();
		} catch (FileNotFoundException e2) {
		} catch (IOException e2) {
		}
		
		imb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EditText vnome = (EditText) findViewById(R.id.itxtNome);
				EditText vidade = (EditText) findViewById(R.id.itxtId);
				snome =  vnome.getText().toString();
				sidade = vidade.getText().toString();
				// Case 1 writes the raw input, even if empty; case 0 keeps the stored file; case 2
				// asks before replacing it.
				int val = valida_arq(snome);
				if (val == 1) {

					FileOutputStream fin;
					try {
						// MODE_PRIVATE replaces the whole file, so a previous profile is
						// overwritten, not appended; a write failure is only printed and
						// navigation still follows.
						fin = openFileOutput(filename, MODE_PRIVATE);
						fin.write(snome.getBytes());
						fin.write("\n".getBytes());
						fin.write(sidade.getBytes());
						fin.write("\n".getBytes());
						fin.write("Fraldinha".getBytes());
						fin.close();		
						
					} catch (FileNotFoundException e1) {
						
						e1.printStackTrace();
					} catch (Exception e) {
					
						e.printStackTrace();
					}
					Intent myIntent = new Intent(Main.this, Opcoes.class);
					Main.this.startActivity(myIntent);
					// Finishing after starting Opcoes removes this screen from the back stack.
					finish();
				}
				if (val == 0) {
					Intent myIntent = new Intent(Main.this, Opcoes.class);
					Main.this.startActivity(myIntent);
					finish();
				}
				if (val == 2) {
					
					// Defaults apply only in case 2: with Ana stored and both fields empty, the
					// empty name differs, so choosing Sim saves Jogador and 20.
					if (sidade.equals(""))
						sidade = "20";
					if (snome.equals(""))
						snome = "Jogador";
					dialog.setMessage("Deseja iniciar um novo cadastro?");
					dialog.setPositiveButton("Sim",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									FileOutputStream fin;
									try {
										fin = openFileOutput(filename, MODE_PRIVATE);
										fin.write(snome.getBytes());
										fin.write("\n".getBytes());
										fin.write(sidade.getBytes());
										fin.write("\n".getBytes());
										fin.write("Fraldinha".getBytes());
										fin.close();		
										
									} catch (FileNotFoundException e1) {
										
										e1.printStackTrace();
									} catch (Exception e) {
									
										e.printStackTrace();
									}
									Intent myIntent = new Intent(Main.this, Opcoes.class);
									Main.this.startActivity(myIntent);
									finish();

								}
							});
					dialog.setNegativeButton("Não",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Não leaves the stored profile unchanged and still moves on.
									Intent myIntent = new Intent(Main.this, Opcoes.class);
									Main.this.startActivity(myIntent);
									finish();
								}
							});
					dialog.setTitle("Usuário novo");// titulo
					dialog.show();
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Becomes true for the three handled items; any other item defers to the superclass
		// result.
		boolean boo = false;
		final AlertDialog.Builder dialog = new AlertDialog.Builder(this);

		switch (item.getItemId()) {
		
		case R.id.Sobre:

			dialog.setMessage("Futbolista v1.0 \nPowered by Carlos Andrade\nTodos direitos reservados. 2012");

			dialog.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});

			dialog.setTitle("Sobre");// titulo
			dialog.show();
			boo = true;
			break;
		case R.id.historico:
			dialog.setMessage("Entre no jogo!");

			dialog.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});

			dialog.setTitle("Evolução");// titulo
			dialog.show();

			boo = true;
			break;
		case R.id.Sair:
			// This closes only this activity.
			finish();
			boo = true;
			break;

		default:
			boo = super.onOptionsItemSelected(item);
		}

		return boo;
	}

	// 0: saved name matches, 1: no saved file, 2: saved name differs
	public int valida_arq(String nome) {
		// Starting at 1 means a missing file, which throws before any compare, reports no saved
		// profile; an IOException while reading also leaves 1.
		int val = 1;
		try {
			FileInputStream fout = openFileInput(filename);
			InputStreamReader ir = new InputStreamReader(fout);
			BufferedReader br = new BufferedReader(ir);
			String snome = br.readLine();
			fout.close();
			// readLine returns null for an empty file, which counts as a different name and gives
			// 2.
			if (snome != null && snome.equals(nome)) {
				val = 0;
			} else
				val = 2;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		return val;
	}
}
