import javax.microedition.lcdui.Canvas;

import org.microemu.app.Headless;

/**
 * Runs the game in MicroEmulator's headless runner, one game per test JVM, and plays it with
 * keys as a player does.
 */
public class Juego {

    public static final int IZQUIERDA = -6, DERECHA = -7;

    public static SSCanvas ss;

    /** Starts the MIDlet; extra arguments (such as "--rms", "file") go before the MIDlet. */
    public static SSCanvas arrancar(String... extra) {
        String[] args = new String[extra.length + 2];
        System.arraycopy(extra, 0, args, 0, extra.length);
        args[extra.length] = "--usesystemclassloader";
        args[extra.length + 1] = "Ciclis2";
        SSCanvas.midlet = null;
        Thread t = new Thread(() -> Headless.main(args));
        t.setDaemon(true);
        t.start();
        esperar("the canvas to be shown", () -> SSCanvas.midlet != null && SSCanvas.midlet.screen != null
                && SSCanvas.midlet.screen.isShown());
        ss = SSCanvas.midlet.screen;
        return ss;
    }

    /** Splash, "Play Music?" (NO) and the welcome screen, as on every start. */
    public static void pasarIntro() {
        esperarFase(56);
        fuego();
        esperarFase(57);
        pulsar(DERECHA);
        esperarFase(58);
        fuego();
    }

    /** First start: the intro, then the language list with the cursor moved to idioma. */
    public static void hastaMenu(int idioma) {
        pasarIntro();
        esperarFase(80);
        elegirEnLista(idioma);
        esperarFase(59);
    }

    public static void elegirEnLista(int idioma) {
        while (ss.posicion_indicador_idioma != idioma) {
            pulsar(ss.getKeyCode(ss.posicion_indicador_idioma < idioma ? Canvas.DOWN : Canvas.UP));
        }
        fuego();
    }

    /** Moves the main menu to entry n (1..7) and opens it. */
    public static void abrirMenu(int n) {
        esperarFase(59);
        while (ss.posicion_indicador_menu != n) {
            pulsar(ss.getKeyCode(Canvas.RIGHT));
        }
        fuego();
    }

    public static void fuego() {
        pulsar(ss.getKeyCode(Canvas.FIRE));
    }

    public static void pulsar(int keyCode) {
        pulsarSinEsperar(keyCode);
        ss.keyReleased(keyCode);
    }

    /** One press, once the screen takes keys again, held until a frame has used it. */
    public static void pulsarSinEsperar(int keyCode) {
        esperar("the screen to take keys", () -> ss.tiempo_interfase == 0);
        ss.keyPressed(keyCode);
        esperar("the key to be used", () -> ss.codigotecla0 == 0 && ss.tecla50 == 0 && ss.up0 == 0
                && ss.down0 == 0 && ss.left0 == 0 && ss.right0 == 0);
    }

    public static void esperarFase(int fase) {
        esperar("fase " + fase + " (now " + (ss == null ? "-" : "" + ss.fase) + ")", () -> ss.fase == fase);
    }

    public interface Condicion {
        boolean cumple();
    }

    public static void esperar(String que, Condicion c) {
        esperar(que, c, 20000);
    }

    public static void esperar(String que, Condicion c, long ms) {
        long fin = System.currentTimeMillis() + ms;
        while (!c.cumple()) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("timed out waiting for " + que);
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
