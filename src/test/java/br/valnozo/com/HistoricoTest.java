/*
 * Tests the history screen, Historico, under Robolectric, using the Telas helpers to write the
 * app's private files and to read them back. Opening the screen through a menu's "Sim" first
 * appends a line for the current player to hist. The tests then check which lines the screen
 * shows, in the ten views of LINHAS, and what is left in the file afterwards.
 */
package br.valnozo.com;

import static br.valnozo.com.Telas.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoricoTest {

	/**
	 * These are the ten text views, in display order. Index i reads the (i+1)th line, so index 9
	 * is the tenth.
	 */
	private static final int[] LINHAS = { R.id.ihst1, R.id.ihst2, R.id.ihst3, R.id.ihst4, R.id.ihst5,
			R.id.ihst6, R.id.ihst7, R.id.ihst8, R.id.ihst9, R.id.ihst10 };

	private static String linha(Historico historico, int i) {
		return ((TextView) historico.findViewById(LINHAS[i])).getText().toString();
	}

	@Test
	public void showsTheHistoryLinesAndKeepsAShortFile() throws Exception {
		grava("appfut", "Ana\n12\nSub15");
		grava("hist", "Ana idade 12 Nvl Fraldinha pts 1\n");
		Historico historico = historico(entra("Ana"));
		assertEquals("Ana idade 12 Nvl Fraldinha pts 1", linha(historico, 0));
		// This second line is the entry that opening through the menu appended. The score reads -1
		// because Main emptied MeusPontos when entra started it.
		assertEquals("Ana idade 12 Nvl Sub15 pts -1", linha(historico, 1));
		assertEquals("", linha(historico, 2));
		// With only two lines the file is kept as it is.
		assertEquals("Ana idade 12 Nvl Fraldinha pts 1\nAna idade 12 Nvl Sub15 pts -1\n", le("hist"));
	}

	@Test
	public void tenLinesAreShownThenTheFileIsEmptied() throws Exception {
		StringBuilder dez = new StringBuilder();
		for (int i = 1; i <= 10; i++)
			dez.append("linha ").append(i).append('\n');
		grava("hist", dez.toString());
		// The screen is built directly rather than through a menu, so no entry is appended and
		// exactly the ten written lines are there.
		Historico historico = Robolectric.buildActivity(Historico.class).setup().get();
		assertEquals("linha 1", linha(historico, 0));
		assertEquals("linha 10", linha(historico, 9));
		// Once ten lines have been shown, the file is emptied.
		assertEquals("", le("hist"));
	}

	@Test
	public void resetAsksThenBlanksTheFile() throws Exception {
		grava("appfut", "Ana\n12\nSub15");
		Historico historico = historico(entra("Ana"));
		historico.findViewById(R.id.ireset).performClick();
		assertEquals("Histórico será limpo!", mensagem());
		responde(AlertDialog.BUTTON_POSITIVE);
		// The reset leaves a single space in the file, not an empty file.
		assertEquals(" ", le("hist"));
	}
}
