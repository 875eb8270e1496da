/*
 * Tests the launcher screen, Main. Starting it empties MeusPontos. The play button compares the
 * typed name with the first line of appfut through valida_arq, and the result chooses the path.
 * With no file the player is written with level Fraldinha. The same name logs in unchanged.
 * Another name asks "Usuário novo" before replacing the player. Every path ends by starting
 * Opcoes.
 */
package br.valnozo.com;

import static br.valnozo.com.Telas.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launcherStartsMainWithItsViewsAndEmptiesTheScore() throws Exception {
		// The score file is non-empty before start, so its emptying can be seen.
		grava("MeusPontos", new byte[] { 40 });
		Intent lancador = app().getPackageManager().getLaunchIntentForPackage("br.valnozo.com");
		assertEquals(Main.class.getName(), lancador.getComponent().getClassName());

		Main main = main();
		assertEquals("Futbolista", ((TextView) main.findViewById(R.id.ititulo)).getText().toString());
		assertNotNull((TextView) main.findViewById(R.id.isub));
		assertNotNull((EditText) main.findViewById(R.id.itxtNome));
		assertNotNull((EditText) main.findViewById(R.id.itxtId));
		assertNotNull(((ImageButton) main.findViewById(R.id.ibtplay)).getDrawable());
		assertArrayEquals(new byte[0], bytes("MeusPontos"));
	}

	@Test
	public void firstPlayerIsWrittenAndOpensTheQuestionMenu() throws Exception {
		Main main = main();
		// No appfut exists yet, so the player is written with level Fraldinha.
		joga(main, "Ana", "12");
		assertEquals("Ana\n12\nFraldinha", le("appfut"));
		Opcoes opcoes = proxima(main, Opcoes.class);
		assertEquals("Bem Vindo Ana Nvl Fraldinha", ((TextView) opcoes.findViewById(R.id.mnome)).getText().toString());
		assertTrue(main.isFinishing());
	}

	@Test
	public void sameNameLogsInWithoutRewriting() throws Exception {
		grava("appfut", "Ana\n12\nSub15");
		Main main = main();
		// The typed age 30 is ignored, and the stored 12 is kept.
		joga(main, "Ana", "30");
		proxima(main, Opcoes.class);
		assertEquals("Ana\n12\nSub15", le("appfut"));
	}

	@Test
	public void anotherNameAsksAndSimRegistersWithDefaults() throws Exception {
		grava("appfut", "Ana\n12\nSub15");
		Main main = main();
		// With an empty name and age, "Sim" registers "Jogador" with age 20 and level Fraldinha.
		joga(main, "", "");
		assertEquals("Usuário novo", titulo());
		responde(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Jogador\n20\nFraldinha", le("appfut"));
		proxima(main, Opcoes.class);
	}

	@Test
	public void anotherNameAndNaoKeepsTheOldPlayer() throws Exception {
		grava("appfut", "Ana\n12\nSub15");
		Main main = main();
		joga(main, "Bia", "9");
		// "Não" keeps the old player but still opens the question menu.
		responde(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Ana\n12\nSub15", le("appfut"));
		proxima(main, Opcoes.class);
	}

	@Test
	public void validaArqComparesTheFirstLineOnly() throws Exception {
		Main main = main();
		// There is no appfut yet, which gives 1.
		assertEquals(1, main.valida_arq("Ana"));
		grava("appfut", "");
		// An empty file gives 2, even for an empty name.
		assertEquals(2, main.valida_arq(""));
		grava("appfut", "Ana\nqualquer\ncoisa");
		// A match gives 0. Only the first line is compared, and the rest of the file is ignored.
		assertEquals(0, main.valida_arq("Ana"));
		// The comparison is case-sensitive, so "ana" does not match "Ana" and gives 2.
		assertEquals(2, main.valida_arq("ana"));
	}
}
