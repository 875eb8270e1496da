/*
 * Runs one question of a quiz about Palmeiras and keeps the player's progress in private app
 * files. onCreate reads the player's name, age and level, the question id and the index of the
 * correct choice from the launching intent. It loads the saved score, fills in the question and
 * its five answers through SetPergunta, and then points the shared Rb field at the correct radio
 * button. When the player submits, a correct answer adds 2 plus a per-question bonus to the score
 * and may raise the level. The name, age and level are then rewritten to one file and the score to
 * another, and a dialog closes the screen. The options menu can append a summary of those two
 * files to a history file and open Historico.
 */
package br.valnozo.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Its fields are shared by onCreate, the submit listener and the menu handler. Values set in
 * onCreate, such as Rb, extra and pontos, are what the later click reads.
 */
public class Jogo extends Activity {
    /**
     * Private file with three text lines: name, age and level, separated by pulo. Each correct
     * answer rewrites it, and the history menu reads it back line by line.
     */
    String filename = "appfut";
    /**
     * Copied from intent extras in onCreate. snivel is replaced only when a correct answer moves
     * the score into a new band.
     */
    String snome=null, sidade=null, snivel = null;
    /**
     * set holds the question id as a string from the "Botao" extra, and SetPergunta parses it.
     */
    String pulo = "\n", set=null;
    /**
     * Used as a scratch reference while the answers are labelled. After onCreate it refers to the
     * radio that counts as correct.
     */
    RadioButton Rb=null;
    
    /**
     * Private file that holds the score as one four-byte int.
     */
    String arqPontos = "MeusPontos";
    
    /**
     * q is the 1-based index of the correct radio. pontos is the loaded score. extra is the bonus
     * for the current question; it stays 0 unless SetPergunta sets it.
     */
    int q=0,pontos=0,extra=0;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout must be inflated before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.pergunta);

        // getExtras() is used without a null check, so the launching intent must carry these
        // extras. Questao and Botao must be numeric strings, because Integer.parseInt throws
        // NumberFormatException otherwise.
        snome = getIntent().getExtras().getString("Nome");
        sidade = getIntent().getExtras().getString("Idade");
        snivel = getIntent().getExtras().getString("Nivel");
        q = Integer.parseInt(getIntent().getExtras().getString("Questao"));
        set = getIntent().getExtras().getString("Botao");
        
        try {
            FileInputStream fout = openFileInput(arqPontos);
            // An empty file yields -1, which then becomes the starting score.
            pontos = lePontos(fout);
            fout.close();
            }
        catch (FileNotFoundException e1){
			 // No score file yet, as on the first run, so the score starts at zero.
			 pontos = 0; 
			}
        catch (IOException e1) {
			// Any other read error leaves pontos at its initial 0. That includes a file of one to
			// three bytes, where readInt hits end of file.
			e1.printStackTrace();
			}
        
        // These are final so the anonymous click listener below can use them.
        final ImageButton Btn1 = (ImageButton)findViewById(R.id.iok);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        // This must run before the switch. SetPergunta reassigns Rb for each of the five radios
        // and leaves it on radio4, and the switch then moves it to the correct choice. If q is
        // outside 1 to 5, Rb keeps what SetPergunta left, or null when the id matched no case.
        SetPergunta(set); 
        
        // q indica qual alternativa e a correta
        switch(q){
        case 1: Rb = (RadioButton)findViewById(R.id.radio0);
        	break;
        case 2: Rb = (RadioButton)findViewById(R.id.radio1);
	    	break;
        case 3: Rb = (RadioButton)findViewById(R.id.radio2);
	    	break;
        case 4: Rb = (RadioButton)findViewById(R.id.radio3);
	    	break;
        case 5: Rb = (RadioButton)findViewById(R.id.radio4);
    		break;
        }     
        
        
        /* ------------ Botao Enviar -------------*/       

         Btn1.setOnClickListener(new OnClickListener(){
		
			public void onClick(View v){
				if ( Rb.isChecked()){
					// For example, a saved 9 with extra 0 becomes 11, which selects "Dente de
					// Leite". A saved 15 on question 4 (extra 7) becomes 24, which selects
					// "Sub17".
					pontos+=2+extra;
					// A total of 10 or less matches no branch and keeps the incoming snivel.
					if (pontos>10 && pontos<18)
						 snivel = "Dente de Leite";
					else if (pontos>17 && pontos<23)
						 snivel = "Sub15";
					else if(pontos>22 && pontos<45)
						 snivel = "Sub17";
					else if(pontos>44 && pontos<60)
						 snivel = "Profissional";
					else if(pontos>59 && pontos<199)
						 snivel = "T\u00e9cnico";
					else if(pontos>198)
						 snivel = "Palmeirense Futbolista";
					
					// MODE_PRIVATE truncates both files, so each save replaces the previous name,
					// age, level and score instead of adding to them.
					try {
			                FileOutputStream fin = openFileOutput(filename, Context.MODE_PRIVATE);
			                FileOutputStream pin = openFileOutput(arqPontos, Context.MODE_PRIVATE);
			                fin.write(snome.getBytes());
			                fin.write(pulo.getBytes());

			                fin.write(sidade.getBytes());
			                fin.write(pulo.getBytes());
			                
			                // No separator follows the level, so the file ends without a trailing
			                // newline. readLine still returns that third line in full.
			                fin.write(snivel.getBytes());
				            // All four bytes of the score are saved, so it survives past 255.
				            new DataOutputStream(pin).writeInt(pontos);
				            
			                fin.close();
			                pin.close();
				        } catch (FileNotFoundException e) {
				            e.printStackTrace();
				        } catch (Exception e) {
				            e.printStackTrace();
				        }
					// Pressing OK finishes this activity, so each question screen is used for
					// exactly one answer.
					dialog.setMessage("Ol\u00ea, Porco!");
			        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener(){
			             public void onClick(DialogInterface dialog, int which){
			            	finish();
			              }
			         });
			        dialog.setTitle("Futbolista");
			        dialog.show();
				}
				
				else{
					// On a wrong answer nothing is written, so the saved score and level stay as
					// they were before this question.
					dialog.setMessage("Resposta Errada!");
			        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener(){
			             public void onClick(DialogInterface dialog, int which){
			            	 finish();
			               }
			          });
			        dialog.setTitle("Futbolista");
			        dialog.show();				
					}

           }
      }); 
    
	}
     
     /**
      * Reads the score that the answer handler saves in arqPontos as one four-byte int, or -1
      * when the file is empty.
      */
     static int lePontos(FileInputStream pout) throws IOException {
    	 // readInt reads the four big-endian bytes that writeInt produced. A file holding one to
    	 // three bytes makes it throw EOFException instead of returning -1.
    	 return pout.available() > 0 ? new DataInputStream(pout).readInt() : -1;
     }
     
     /**
      * Maps a numeric question id to its question text and five answer labels. The ids handled are
      * 2 to 4 and 21 to 24, 31 to 34, 41 to 44, 51 to 54 and 61 to 64. An unlisted id leaves the
      * layout's own text, keeps extra at 0 and leaves Rb null. The bonus is set only by ids 4, 24,
      * 44, 53 and 64. Whether a label is right is decided only by the Questao extra, not here.
      */
     private void SetPergunta(String conjunto){  
    	 TextView pergunta = (TextView) findViewById(R.id.ipergunta);     
     		switch(Integer.parseInt(conjunto)){
     		 case 2: 
    			pergunta.setText("O Palmeiras se tornou o maior campe\u00e3o nacional em"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("2011");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("2012");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("2010");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("1990");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("2000");
        		break; 
     		 case 3: 
    			pergunta.setText("Primeiro nome do Palmeiras"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Sociedade Esportiva Pameiras");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Palestra");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Palestra It\u00e1lia");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Sociedade Palestrina");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Sociedade Palmeiras It\u00e1lia");
        		break; 
     		 case 4: 
    			pergunta.setText("Anos dos Campeonatos Brasileiros"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("1920 - 1922 - 1930 - 1999");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("1977 - 1978 - 1993 - 1994");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("1972 - 1973 - 1996 - 1999");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("1972 - 1973 - 1993 - 1994");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("1970 - 1971 - 1972 - 1973");
        		// A correct answer here adds 2 + 7 = 9 points.
        		extra = 7;
        		break; 
     		 case 21: 
    			pergunta.setText("Primeira v\u00edtima como Sociedade Esportiva Palmeiras"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Vasco");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Juventus");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("S\u00e3o Paulo");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Corinthians");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Graja\u00fa");
        		break; 
     		case 22: 
    			pergunta.setText("Primeiro trof\u00e9u do Verd\u00e3o em 1915"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Copa Rio");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Campeonato Paulista");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Ta\u00e7a Rio-S\u00e3o Paulo");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Ta\u00e7a Sav\u00f3ia");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Copa do Rei");
				break; 	
     		case 23: 
    			pergunta.setText("Jogadores campe\u00f5es do Paulist\u00e3o de 1993");
   			   
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Mazinho, Marcos e Zinho");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Evair, Assun\u00e7\u00e3o e Edmundo");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Sampaio, Roberto Carlos e Vald\u00edvia");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Mazinho, Euller e Ed\u00edlson");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Zinho, Mazinho e Evair");
        		   
				break; 	
     		case 24: 
    			pergunta.setText("Nome do primeiro distintivo usado pelo Palestra It\u00e1lia (1917)"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Cruz de Savoia");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Cruz de Malta");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Tri\u00e2ngulo de PI");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Cruz Alviverde");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Cruz de Palmas");
    			// A correct answer here adds 2 + 16 = 18 points.
    			extra = 16;
				break; 	
     		case 31: 
    			pergunta.setText("O Est\u00e1dio Palestra It\u00e1lia foi adquirido em"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("1921");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("1922");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("1925");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("1920");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("1917");
    		  	break; 	
     		case 32: 
    			pergunta.setText("Quem fez os gols do Verd\u00e3o contra o Sav\u00f3ia (1915)"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Bianco e Zinho");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Mauro e Ferzoli");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Ferdinan e Alegretti");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Alegretti e Bertolli");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Bianco e Alegretti");
    		 	break; 	
    		case 33: 
    			pergunta.setText("Contra qual sele\u00e7\u00e3o o Palmeiras jogou?"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Uruguai");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Argentina");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Equador");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Bol\u00edvia");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Chile");
    			break; 	
     		case 34: 
    			pergunta.setText("Dia da Sociedade Esportiva Palmeiras"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("11 de Novembro");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("11 de Outubro");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("12 de Junho");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("12 de Julho");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("15 de Janeiro");
    			break; 
     		case 41: 
    			pergunta.setText("Patrocinador hist\u00f3rico do Palmeiras"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Vivo");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Claro");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Bradesco");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("LG");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Parmalat");
    			break; 	
     		case 42: 
    			pergunta.setText("Quantos pontos o Verd\u00e3o possui no Ranking Nacional (2012)"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("2366 pontos");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("2330");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("2436");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("2336");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("2222");
    			break; 	
     		case 43: 
    			pergunta.setText("Copas do Brasil Alviverde"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("1998 - 2009");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("1998 - 2012");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("1997 - 2011");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("2000 - 20012");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("2012");
    			break; 	
     		case 44: 
    			pergunta.setText("1996 Campe\u00e3o paulista com"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("80 pontos");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("89 pontos");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("83 pontos");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("90 pontos");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("85 pontos");
    			// A correct answer here adds 2 + 23 = 25 points.
    			extra = 23;
				break; 	
     		case 51: 
    			pergunta.setText("O Alviverde Caetano Izzo fez 3 gols contra o"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Corinthians");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("S\u00e3o Paulo");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Santos");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Portuguesa");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Sav\u00f3ia");
				break; 	
     		case 52: 
    			pergunta.setText("Presidente por 19 dias"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Gustavo Rizzo");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Ezequiel Simone");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Augusto Vicari");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Vicenzo Francesco");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Jo\u00e3o Cunha");
				break; 	
     		case 53: 
    			pergunta.setText("Palestrino enviado convocado pela It\u00e1lia"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Alegretti");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Luigi Marvoli");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Luigi Cervo");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Vicenzo Francesco");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Vicenzo Simone");
    			// A correct answer here adds 2 + 40 = 42 points.
    			extra = 40;
				break; 	
     		case 54: 
    			pergunta.setText("Grande palestrino Ademir da Guia aposentou-se em"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("1979");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("1990");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("1986");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("1977");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("1999");
    			break; 	
     		case 61: 
    			pergunta.setText("Tr\u00edplice de 93"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Paulista, Ta\u00e7a Rio, Copa do Brasil");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Paulista, Brasileiro e Torneio Rio-S\u00e3o Paulo");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Brasileiro, Paulista e Recopa Am\u00e9rica");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Paulista, Brasileiro e Copa do Brasil");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Copa Sav\u00f3ia, Paulista e Brasileiro");
    			break; 	
     		case 62: 
    			pergunta.setText("T\u00edtulos Paulista at\u00e9 2012"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("25");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("20");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("22");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("29");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("17");
    			break; 	
     		case 63: 
    			pergunta.setText("Quantidade aproximada de Palestrinos no Brasil (2012)"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("20 Milh\u00f5es");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("17 Milh\u00f5es");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("14,5 Milh\u00f5es");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("15 Milh\u00f5es");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("18,6 Milh\u00f5es");
    			break;
     		case 64: 
    			pergunta.setText("Compositor do Hino Palmeirense 1949"); 
    			Rb = (RadioButton)findViewById(R.id.radio0); Rb.setText("Joaquim Ambr\u00f3sio");
        		Rb = (RadioButton)findViewById(R.id.radio1); Rb.setText("Carlos Silva");
        		Rb = (RadioButton)findViewById(R.id.radio2); Rb.setText("Mauro Feizoli");
        		Rb = (RadioButton)findViewById(R.id.radio3); Rb.setText("Vitor Campere");
        		Rb = (RadioButton)findViewById(R.id.radio4); Rb.setText("Antonio Sergi");
        		// The largest bonus is 112 points for one answer. A saved 90 becomes 202, which
        		// jumps straight past Técnico to "Palmeirense Futbolista".
        		extra = 110;
    			break; 
     		}
    	
     }
     
     @Override
		public boolean onCreateOptionsMenu(Menu menu) {
		   MenuInflater inflater = getMenuInflater();
		   // Returning true below makes the inflated menu visible.
		   inflater.inflate(R.menu.activity_main, menu);
		  return true; 
		}  

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
		    	  // Stays true for the items handled here. Unknown items take the value returned
		    	  // by the superclass.
		    	  boolean result = true;
		    	  AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		    	   switch (item.getItemId()) {
		    	  
		    	  case R.id.Sobre:
		    		dialog.setMessage("Futbolista v1.0 \nPowered by Fulano Exemplar\nTodos direitos reservados. 2012");
			        // The listener is empty, so the button only closes the dialog.
			        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
	                   public void onClick(DialogInterface dialog, int which){}
	                                });
			        dialog.setTitle("Sobre");
			        dialog.show();
		    	    break;
		    		  
		    	  case R.id.Sair:   
			        	// Closes only this question screen. Nothing is saved on this path.
			        	finish();
			    	 break;	   
		    	
		    	  case R.id.historico: 
		    		   // Nothing is written and Historico is not opened unless the player confirms
		    		   // with "Sim".
		    		   dialog.setMessage("Deseja ver sua evolu\u00e7\u00e3o palmeirense?");
		    		   dialog.setPositiveButton("Sim", new DialogInterface.OnClickListener(){
			                   public void onClick(DialogInterface dialog, int which){
			                    	
			                	   // try-with-resources closes all three streams, even when
			                	   // reading or writing throws. If either input file does not
			                	   // exist, the output file is never opened and nothing is
			                	   // appended.
			                	   try (
			   		                FileInputStream fout = openFileInput(filename);
			   		                FileInputStream pout = openFileInput(arqPontos);
			   		                // MODE_APPEND makes each request add one more line to the
			   		                // history file instead of replacing it.
			   		                FileOutputStream hin = openFileOutput("hist",Context.MODE_APPEND)) {
			   		                String slinha;
			   		                InputStreamReader ir = new InputStreamReader(fout);
			   		                BufferedReader br = new BufferedReader(ir);
			   		                // The reads follow the write order: name, then age, then
			   		                // level. A missing line makes readLine return null, which
			   		                // string concatenation turns into the text "null".
			   		                slinha = br.readLine();
			   		              
			   		                slinha = slinha+" idade ";
			   		                slinha += br.readLine();
			   		                slinha+=" Nvl ";	 
			   		                slinha += br.readLine();
			   		               
			   		                slinha+=" pts ";	
			   		                // An empty score file gives -1 here. A typical appended line
			   		                // reads "<nome> idade 20 Nvl Sub15 pts 19".
			   		                slinha+=lePontos(pout);
			   		               
			   		                // Each confirmation adds one line, so repeated requests
			   		                // without a new answer repeat the same summary.
			   		                hin.write(slinha.getBytes());
			   		                hin.write("\n".getBytes());
			   		                }
			   		            catch (FileNotFoundException e) {
			                       e.printStackTrace();
			                     } 
			   		            catch (IOException e) {
			                        e.printStackTrace();
			                      }
			   		         // This sits after the catch blocks, so Historico opens even when
			   		         // nothing could be appended.
			   		         Intent myIntent = new Intent(Jogo.this, Historico.class);
			                 startActivity(myIntent);
			                    }
			                    });
		    		   dialog.setNegativeButton("N\u00e3o", new DialogInterface.OnClickListener(){
			                   // The listener is empty: "Não" only closes the dialog.
			                   public void onClick(DialogInterface dialog, int which){}
			                   });
		    		   dialog.setTitle("Evolu\u00e7\u00e3o");
					   dialog.show();
		    		   break;
		    	  
				  default:
		          // Other items, including ones the platform adds, are passed to the default
		          // handling.
		          result = super.onOptionsItemSelected(item);
				  break;
		    }
		   return result;
     }
 
}
