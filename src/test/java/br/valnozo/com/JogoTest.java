/*
 * Tests the question screen, Jogo, which is reached from the buttons of the Opcoes menu. A right
 * answer adds the question's bonus to the score in MeusPontos, which is stored as one four-byte
 * int. It also rewrites the level in appfut from the new score and shows a dialog. A wrong answer
 * changes neither file. The closing dialog's positive button finishes the screen in both cases.
 */
package br.valnozo.com;

import static br.valnozo.com.Telas.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JogoTest {

	/** Opens the question behind a menu button for player Ana with the given level and score. */
	private static Jogo jogo(int botao, String nivel, byte[] pontos) throws Exception {
		// The age passed through entra is empty, yet 12 stays, because the same name logs in
		// without rewriting appfut.
		grava("appfut", "Ana\n12\n" + nivel);
		Opcoes opcoes = entra("Ana");
		// This step must come after entra, because Main empties MeusPontos when it starts. A null
		// argument deletes the file, which covers the no-file case.
		if (pontos == null)
			app().deleteFile("MeusPontos");
		else
			grava("MeusPontos", pontos);
		opcoes.findViewById(botao).performClick();
		// Builds the Jogo from the intent that Opcoes started on the click.
		return proxima(opcoes, Jogo.class);
	}

	private static void escolhe(Jogo jogo, int opcao) {
		((RadioButton) jogo.findViewById(opcao)).setChecked(true);
		jogo.findViewById(R.id.iok).performClick();
	}

	private static String texto(Jogo jogo, int id) {
		return ((TextView) jogo.findViewById(id)).getText().toString();
	}

	@Test
	public void questionMenuGreetsThePlayerAndEachButtonSendsItsQuestion() throws Exception {
		grava("appfut", "Ana\n12\nSub15");
		Opcoes opcoes = entra("Ana");
		assertEquals("Bem Vindo Ana Nvl Sub15", ((TextView) opcoes.findViewById(R.id.mnome)).getText().toString());

		opcoes.findViewById(R.id.b21).performClick();
		Bundle extras = proxima(opcoes, Jogo.class).getIntent().getExtras();
		assertEquals("Ana", extras.getString("Nome"));
		assertEquals("12", extras.getString("Idade"));
		assertEquals("Sub15", extras.getString("Nivel"));
		assertEquals("3", extras.getString("Questao"));
		assertEquals("21", extras.getString("Botao"));

		// Button names are four per row. Row 0 gives "1" to "4", and row k gives k+1 followed by
		// the column. For example, linha 2 and coluna 3 give "33", so the loops cover b1 to b4 and
		// b21 to b64.
		for (int linha = 0; linha < 6; linha++)
			for (int coluna = 1; coluna <= 4; coluna++) {
				String botao = (linha == 0 ? "" : String.valueOf(linha + 1)) + coluna;
				ImageButton b = (ImageButton) opcoes.findViewById(
						opcoes.getResources().getIdentifier("b" + botao, "id", opcoes.getPackageName()));
				// The button name is the failure message, so a button without an image is
				// identified by name.
				assertNotNull(botao, b.getDrawable());
				b.performClick();
				assertEquals(botao, proxima(opcoes, Jogo.class).getIntent().getStringExtra("Botao"));
			}
	}

	@Test
	public void rightAnswerAddsTheBonusSavesAndCloses() throws Exception {
		// A score of 20 becomes 29, so the b4 question is worth +9. The new score moves Sub15 up
		// to Sub17.
		Jogo jogo = jogo(R.id.b4, "Sub15", pontos(20));
		assertEquals("Anos dos Campeonatos Brasileiros", texto(jogo, R.id.ipergunta));
		assertEquals("1972 - 1973 - 1993 - 1994", texto(jogo, R.id.radio3));
		escolhe(jogo, R.id.radio3);
		assertEquals("Olê, Porco!", mensagem());
		// The score and level are already saved while the dialog is still open.
		assertArrayEquals(pontos(29), bytes("MeusPontos"));
		assertEquals("Ana\n12\nSub17", le("appfut"));
		responde(AlertDialog.BUTTON_POSITIVE);
		assertTrue(jogo.isFinishing());
	}

	@Test
	public void wrongAnswerSavesNothingAndCloses() throws Exception {
		Jogo jogo = jogo(R.id.b4, "Sub15", pontos(20));
		escolhe(jogo, R.id.radio0);
		assertEquals("Resposta Errada!", mensagem());
		assertArrayEquals(pontos(20), bytes("MeusPontos"));
		assertEquals("Ana\n12\nSub15", le("appfut"));
		responde(AlertDialog.BUTTON_POSITIVE);
		assertTrue(jogo.isFinishing());
	}

	@Test
	public void levelFollowsTheScoreThresholds() throws Exception {
		// score before a right answer to set 1 (+2), and the level it leaves a Fraldinha with
		Object[][] casos = { { 9, "Dente de Leite" }, { 16, "Sub15" }, { 21, "Sub17" },
				{ 43, "Profissional" }, { 58, "Técnico" }, { 199, "Palmeirense Futbolista" } };
		// Every case starts from Fraldinha, yet the new level can be any of the six. So the level
		// is taken from the score alone, not raised one step at a time.
		for (Object[] caso : casos) {
			Jogo jogo = jogo(R.id.b1, "Fraldinha", pontos((Integer) caso[0]));
			escolhe(jogo, R.id.radio0);
			assertEquals("from " + caso[0], "Ana\n12\n" + caso[1], le("appfut"));
		}
	}

	@Test
	public void aScorePastOneByteIsKeptBetweenQuestions() throws Exception {
		// from the empty score that Main leaves (-1), three right answers to b64 (+112 each) make 335
		grava("appfut", "Ana\n12\nFraldinha");
		Opcoes opcoes = entra("Ana");
		Jogo jogo = null;
		// Each pass starts a fresh Jogo from the same Opcoes, so the score is read from the file
		// each time: -1 + 3 × 112 = 335. That is beyond one byte, so the whole int must be
		// written.
		for (int vez = 0; vez < 3; vez++) {
			opcoes.findViewById(R.id.b64).performClick();
			escolhe(jogo = proxima(opcoes, Jogo.class), R.id.radio4);
		}
		historico(opcoes);
		historico(jogo);
		// Both entries read Palmeirense and 335, including the one from Opcoes, which was started
		// as a Fraldinha. The entry therefore comes from the files when the menu is used, and the
		// two openings leave the line twice.
		assertEquals("Ana idade 12 Nvl Palmeirense Futbolista pts 335\n".repeat(2), le("hist"));
	}

	@Test
	public void setOneKeepsTheLayoutQuestionAndTheScoreStartsAtMinusOne() throws Exception {
		// Main has just emptied MeusPontos: the score reads -1, so a right answer leaves 1
		Jogo jogo = jogo(R.id.b1, "Fraldinha", new byte[0]);
		assertEquals("Ano de fundação do Palestra Itália", texto(jogo, R.id.ipergunta));
		assertEquals("1914", texto(jogo, R.id.radio0));
		escolhe(jogo, R.id.radio0);
		// -1 + 2 = 1.
		assertArrayEquals(pontos(1), bytes("MeusPontos"));

		// with no MeusPontos at all the score starts at 0
		escolhe(jogo(R.id.b1, "Fraldinha", null), R.id.radio0);
		// 0 + 2 = 2.
		assertArrayEquals(pontos(2), bytes("MeusPontos"));
	}
}
