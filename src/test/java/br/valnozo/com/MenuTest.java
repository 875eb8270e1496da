/*
 * Tests the options menu that each screen inflates itself. Telas.menu builds a menu, lets the
 * screen fill it and passes it the chosen item. "Sobre" and "Sair" work on all four screens.
 * "Historico" depends on the screen: Main refuses it, Opcoes and Jogo ask before appending an
 * entry and opening Historico, and Historico itself does not handle it.
 */
package br.valnozo.com;

import static br.valnozo.com.Telas.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * The helper logs in as Ana at level Sub15, whose score is the -1 left by Main.
	 */
	private static Opcoes opcoes() throws Exception {
		grava("appfut", "Ana\n12\nSub15");
		return entra("Ana");
	}

	private static Jogo jogo() throws Exception {
		Opcoes opcoes = opcoes();
		opcoes.findViewById(R.id.b1).performClick();
		return proxima(opcoes, Jogo.class);
	}

	@Test
	public void sobreAndSairOnEveryScreen() throws Exception {
		// Each screen is built fresh. historico(opcoes()) first appends an entry and then opens
		// Historico.
		for (Activity tela : new Activity[] { main(), opcoes(), jogo(), historico(opcoes()) }) {
			String nome = tela.getClass().getSimpleName();
			assertTrue(nome, menu(tela, R.id.Sobre));
			assertEquals(nome, "Sobre", titulo());
			assertTrue(nome, dialogo().isShowing());
			assertTrue(nome, menu(tela, R.id.Sair));
			assertTrue(nome, tela.isFinishing());
		}
	}

	@Test
	public void historicoOnMainAsksToEnterTheGame() throws Exception {
		// With no player logged in, Main only tells the user to enter the game, yet it still
		// reports the item as handled.
		assertTrue(menu(main(), R.id.historico));
		assertEquals("Entre no jogo!", mensagem());
	}

	@Test
	public void historicoSimFromOpcoesAppendsTheEntryAndOpensHistorico() throws Exception {
		Opcoes opcoes = opcoes();
		// The score is written after entra, since Main empties it on start.
		grava("MeusPontos", pontos(29));
		grava("hist", "antes\n");
		assertTrue(menu(opcoes, R.id.historico));
		assertEquals("Deseja ver sua evolução palmeirense?", mensagem());
		responde(AlertDialog.BUTTON_POSITIVE);
		// The entry is appended after the existing content, and its score comes from the file.
		assertEquals("antes\nAna idade 12 Nvl Sub15 pts 29\n", le("hist"));
		proxima(opcoes, Historico.class);
	}

	@Test
	public void historicoSimFromJogoAppendsTheEntryAndOpensHistorico() throws Exception {
		Jogo jogo = jogo();
		historico(jogo);
		// The score reads -1 because it was left empty by Main.
		assertEquals("Ana idade 12 Nvl Sub15 pts -1\n", le("hist"));
	}

	@Test
	public void historicoNaoWritesAndOpensNothing() throws Exception {
		Jogo jogo = jogo();
		menu(jogo, R.id.historico);
		responde(AlertDialog.BUTTON_NEGATIVE);
		// A null value means hist was never created.
		assertNull(le("hist"));
		assertNull(shadowOf(jogo).getNextStartedActivity());
	}

	@Test
	public void historicoIsLeftUnhandledOnHistorico() throws Exception {
		Historico historico = historico(opcoes());
		// The reset clears the dialogs left by historico(), so a null afterwards shows that
		// Historico opened none.
		ShadowAlertDialog.reset();
		assertFalse(menu(historico, R.id.historico));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
