/*
 * Shows up to ten saved history lines, one per text view, read in order from the app's private
 * file "hist", and lets the user clear that file after confirming in a dialog. onCreate binds the
 * views, registers the reset handler, then reads the file; the handler and the reader share the
 * file name field. The options menu opens an about dialog, closes the screen, or leaves other
 * items to default handling.
 */
package br.valnozo.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class Historico extends Activity {

	/**
	 * Internal-storage file name used both when reading the history and when the reset overwrites
	 * it.
	 */
	String filename = "hist";
	/**
	 * Holds the latest line read; after the tenth read it is non-null only if the file had at
	 * least ten lines, which decides the truncation below.
	 */
	String slinha = null;
	int i = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historico);

		TextView hst = (TextView) findViewById(R.id.ihst1);
		TextView hst2 = (TextView) findViewById(R.id.ihst2);
		TextView hst3 = (TextView) findViewById(R.id.ihst3);
		TextView hst4 = (TextView) findViewById(R.id.ihst4);
		TextView hst5 = (TextView) findViewById(R.id.ihst5);
		TextView hst6 = (TextView) findViewById(R.id.ihst6);
		TextView hst7 = (TextView) findViewById(R.id.ihst7);
		TextView hst8 = (TextView) findViewById(R.id.ihst8);
		TextView hst9 = (TextView) findViewById(R.id.ihst9);
		TextView hst0 = (TextView) findViewById(R.id.ihst10);

		ImageButton resetar = (ImageButton) findViewById(R.id.ireset);
		
		// The builder is created once and reused on every click, so message, button and title are
		// set again each time before show().
		final AlertDialog.Builder dialog = new AlertDialog.Builder(Historico.this);
		resetar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.setMessage("Histórico será limpo!");
				dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						
						FileOutputStream fin;
						try {
							// MODE_PRIVATE replaces the file's contents, so after a reset the file
							// holds a single line made of one space.
							fin = openFileOutput(filename, Context.MODE_PRIVATE);
							String limpar = " ";
							fin.write(limpar.getBytes());
							fin.close();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						
					}
				});
				dialog.setTitle("Informativo");
				dialog.show();
			}
		});
		try {
			// If the file does not exist yet, openFileInput throws FileNotFoundException and the
			// views keep their layout text.
			FileInputStream input = openFileInput(filename);
			InputStreamReader reader = new InputStreamReader(input);
			BufferedReader bufferedReader = new BufferedReader(reader);
			
			// readLine returns null once the file runs out, so with three lines, for example, the
			// fourth to tenth views get null.
			slinha = bufferedReader.readLine();
			hst.setText(slinha);
			slinha = bufferedReader.readLine();
			hst2.setText(slinha);
			slinha = bufferedReader.readLine();
			hst3.setText(slinha);
			slinha = bufferedReader.readLine();
			hst4.setText(slinha);
			slinha = bufferedReader.readLine();
			hst5.setText(slinha);
			slinha = bufferedReader.readLine();
			hst6.setText(slinha);
			slinha = bufferedReader.readLine();
			hst7.setText(slinha);
			slinha = bufferedReader.readLine();
			hst8.setText(slinha);
			slinha = bufferedReader.readLine();
			hst9.setText(slinha);
			slinha = bufferedReader.readLine();
			hst0.setText(slinha);
			
			// History is full after ten lines: truncate the file
			if (slinha!=null)
			
				openFileOutput(filename, Context.MODE_PRIVATE).close();
			
			input.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		AlertDialog.Builder dialog = new AlertDialog.Builder(Historico.this);
		switch (item.getItemId()) {
		case R.id.Sobre:
			
			dialog.setMessage("Futbolista v1.0 \nPowered by Marcos Teixeira\nTodos direitos reservados. 2012");
			dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
				}
			});
			dialog.setTitle("Sobre");
			dialog.show();
			return true;
		case R.id.historico:
			// Returning false reports the history item as not consumed by this screen.
			return false;

		case R.id.Sair:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
