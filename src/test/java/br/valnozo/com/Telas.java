package br.valnozo.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests share: the app's private files, its dialogs, its menu and the screens it starts. */
final class Telas {

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static void grava(String arquivo, String texto) throws Exception {
		// le decodes with the same charset, so accented text round-trips.
		grava(arquivo, texto.getBytes("UTF-8"));
	}

	static void grava(String arquivo, byte[] dados) throws Exception {
		// MODE_PRIVATE replaces any existing content instead of appending.
		FileOutputStream out = app().openFileOutput(arquivo, Context.MODE_PRIVATE);
		out.write(dados);
		out.close();
	}

	/** A score as Jogo saves it in MeusPontos: one four-byte int. */
	static byte[] pontos(int pontos) {
		// ByteBuffer is big-endian, so pontos(29) is {0,0,0,29} and pontos(-1) is four bytes of
		// -1.
		return ByteBuffer.allocate(4).putInt(pontos).array();
	}

	/** The file's bytes, or null when it does not exist. */
	static byte[] bytes(String arquivo) throws Exception {
		InputStream in;
		try {
			in = app().openFileInput(arquivo);
		} catch (FileNotFoundException e) {
			// A missing file returns null, which tests tell apart from an existing empty file
			// (zero bytes).
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;)
			out.write(b);
		in.close();
		return out.toByteArray();
	}

	static String le(String arquivo) throws Exception {
		byte[] dados = bytes(arquivo);
		return dados == null ? null : new String(dados, "UTF-8");
	}

	static void idle() {
		// Runs queued main-looper work, so the effects of a click, such as files written or
		// screens started, are visible before asserting.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialogo() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static CharSequence titulo() {
		return shadowOf(dialogo()).getTitle();
	}

	static CharSequence mensagem() {
		return shadowOf(dialogo()).getMessage();
	}

	/** Presses a button of the latest dialog, as AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
	static void responde(int botao) {
		// Only the latest dialog is answered, so any earlier dialog is ignored.
		dialogo().getButton(botao).performClick();
		idle();
	}

	/** Selects an item of the screen's options menu, inflated by the screen itself. */
	static boolean menu(Activity tela, int item) {
		// The PopupMenu only provides an empty Menu. The items come from the screen's own
		// onCreateOptionsMenu.
		Menu menu = new PopupMenu(tela, tela.getWindow().getDecorView()).getMenu();
		tela.onCreateOptionsMenu(menu);
		MenuItem escolhido = menu.findItem(item);
		return tela.onOptionsItemSelected(escolhido);
	}

	/** Starts the screen that the given one asked for last. */
	static <T extends Activity> T proxima(Activity tela, Class<T> esperada) {
		// This call removes the intent, so a second call sees the next start or null.
		Intent intent = shadowOf(tela).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(esperada.getName()))
			throw new AssertionError("started " + intent + ", expected " + esperada.getSimpleName());
		// setup() runs create, start and resume with the real intent, so its extras reach the
		// screen.
		return Robolectric.buildActivity(esperada, intent).setup().get();
	}

	/** Opens the history from a screen's menu, answering "Sim". */
	static Historico historico(Activity tela) {
		menu(tela, R.id.historico);
		responde(AlertDialog.BUTTON_POSITIVE);
		return proxima(tela, Historico.class);
	}

	/** Types a name and age on Main and presses play. */
	static void joga(Main main, String nome, String idade) {
		((EditText) main.findViewById(R.id.itxtNome)).setText(nome);
		((EditText) main.findViewById(R.id.itxtId)).setText(idade);
		main.findViewById(R.id.ibtplay).performClick();
	}

	/** Plays from the launcher as the given name, up to the question menu. */
	static Opcoes entra(String nome) {
		Main main = main();
		// The age is left empty. Opcoes opens directly only when appfut is missing or its first
		// line equals the name; otherwise a dialog appears first and proxima fails.
		joga(main, nome, "");
		return proxima(main, Opcoes.class);
	}

	static Main main() {
		// Starts Main through the launcher intent, the same way a user would.
		Intent lancador = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return Robolectric.buildActivity(Main.class, lancador).setup().get();
	}
}
