import java.io.IOException;
import java.nio.file.Files;

import javax.microedition.lcdui.Canvas;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the game in MicroEmulator's headless runner, one game per test JVM, and plays it with
 * keys as a player does.
 */
public class Juego {

    /**
     * Soft keys are sent as raw codes because they have no game action for getKeyCode.
     */
    public static final int IZQUIERDA = -6, DERECHA = -7;

    public static SSCanvas ss;

    static String casa;

    /** Starts the MIDlet; extra arguments (such as "--rms", "file") go before the MIDlet. */
    public static SSCanvas arrancar(String... extra) {
        // Extra arguments come first, then the class-loader flag, and the MIDlet class always
        // last.
        String[] args = new String[extra.length + 2];
        System.arraycopy(extra, 0, args, 0, extra.length);
        args[extra.length] = "--usesystemclassloader";
        args[extra.length + 1] = "Ciclis2";
        // Cleared so that the wait below sees this start's MIDlet, not one left over from an
        // earlier start in the JVM.
        SSCanvas.midlet = null;
        // A daemon thread, so a runner that never returns does not keep the test JVM alive.
        Thread t = new Thread(() -> Headless.main(args));
        t.setDaemon(true);
        t.start();
        // Waits for isShown, not only for the screen to exist, because keys sent earlier may be
        // lost.
        esperar("the canvas to be shown", () -> SSCanvas.midlet != null && SSCanvas.midlet.screen != null
                && SSCanvas.midlet.screen.isShown());
        ss = SSCanvas.midlet.screen;
        return ss;
    }

    /**
     * Starts with record stores kept in files under a new home folder, so that a later start in
     * this JVM reads what an earlier one saved.
     */
    public static SSCanvas arrancarGuardando() throws IOException {
        // The home folder is made only once per JVM. Later starts reuse it, which is what carries
        // saves from one start to the next.
        if (casa == null) {
            casa = Files.createTempDirectory("ciclis").toString();
            System.setProperty("user.home", casa);
        }
        return arrancar("--rms", "file");
    }

    /** Menu > Exit, until the MIDlet is destroyed. */
    public static void salir() {
        // Held before Exit so the wait checks the context of this instance.
        Ciclis2 midlet = SSCanvas.midlet;
        abrirMenu(7);
        esperar("the MIDlet to be destroyed", () -> MIDletBridge.getMIDletContext(midlet) == null);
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
        // Steps toward the target from either side. A row the list never reaches keeps pressing
        // without end.
        while (ss.posicion_indicador_idioma != idioma) {
            pulsar(ss.getKeyCode(ss.posicion_indicador_idioma < idioma ? Canvas.DOWN : Canvas.UP));
        }
        fuego();
    }

    /** Menu > Options > Language, and the language chosen there; ends back on Options. */
    public static void idiomaDesdeOpciones(int idioma) {
        abrirMenu(3);
        esperarFase(70);
        // Two downs from Options' first row reach Language.
        pulsar(ss.getKeyCode(Canvas.DOWN));
        pulsar(ss.getKeyCode(Canvas.DOWN));
        fuego();
        esperarFase(80);
        elegirEnLista(idioma);
        esperarFase(70);
    }

    /** Moves the main menu to entry n (1..7) and opens it. */
    public static void abrirMenu(int n) {
        esperarFase(59);
        while (ss.posicion_indicador_menu != n) {
            pulsar(ss.getKeyCode(Canvas.RIGHT));
        }
        fuego();
    }

    /** Play (no game under way) and the rider on row 1..6 of the country list. */
    public static void nuevaPartida(int fila) {
        abrirMenu(1);
        esperarFase(63);
        // Rows are 20 apart: row n sits at n * 20.
        while (ss.posicion_indicador_elegir_player != fila * 20) {
            pulsar(ss.getKeyCode(Canvas.DOWN));
        }
        fuego();
        esperarFase(1);
    }

    /**
     * Rides with the keys until fin holds: speeds up, slows to 7 inside curves and steers back
     * toward the middle of the road.
     */
    public static void correrHasta(Condicion fin) {
        int arriba = ss.getKeyCode(Canvas.UP), abajo = ss.getKeyCode(Canvas.DOWN);
        int izquierda = ss.getKeyCode(Canvas.LEFT), derecha = ss.getKeyCode(Canvas.RIGHT);
        int velocidad = 0, giro = 0;
        // A 60 s cap on the whole ride, longer than esperar's 20 s, because a stage takes longer
        // than a single wait.
        long limite = System.currentTimeMillis() + 60000;
        while (!fin.cumple()) {
            if (System.currentTimeMillis() > limite) {
                throw new AssertionError("the ride did not end, at " + ss.distancia_recorrida);
            }
            int d = ss.distancia_recorrida;
            // The curve window opens 200 before inicio_curva, so braking starts in time.
            boolean curva = d > ss.inicio_curva - 200 && d < ss.inicio_curva + ss.duracion_curva;
            int v = ss.ciclistas[1].velocidad;
            // In a curve: brake above 7, release at 7, speed up below 7. Outside a curve, always
            // speed up.
            int quiero = curva && v > 7 ? abajo : (curva && v == 7 ? 0 : arriba);
            // Keys change only when the wanted key changes, so they stay held instead of being
            // pressed again on every poll.
            if (quiero != velocidad) {
                if (velocidad != 0) ss.keyReleased(velocidad);
                if (quiero != 0) ss.keyPressed(quiero);
                velocidad = quiero;
            }
            int s = ss.desplazamiento;
            // A dead band of 8 on either side of the middle keeps the steering from flicking left
            // and right.
            int lado = s > 8 ? izquierda : (s < -8 ? derecha : 0);
            if (lado != giro) {
                if (giro != 0) ss.keyReleased(giro);
                if (lado != 0) ss.keyPressed(lado);
                giro = lado;
            }
            dormir(1);
        }
        // Both keys are released, so no key stays held after the ride.
        if (velocidad != 0) ss.keyReleased(velocidad);
        if (giro != 0) ss.keyReleased(giro);
    }

    /**
     * Waits for the end of a frame. With a frame limit (limite_frames above 0) the frame's state
     * then holds still while the game waits out the rest of the frame.
     */
    public static void siguienteFrame() {
        // Waits for any change rather than c + 1, so a frame missed between polls still ends the
        // wait.
        int c = ss.cuantos_frames;
        esperar("the next frame", () -> ss.cuantos_frames != c);
    }

    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            siguienteFrame();
        }
    }

    /** Rides to the finish (fase 2) and on to the general table (fase 3). */
    public static void correrEtapa() {
        ss.limite_frames = 0;
        correrHasta(() -> ss.fase != 1);
        esperar("the stage result", () -> ss.calcular_clasis == 1);
        fuego();
        esperar("the general table", () -> ss.calcular_clasis == 2);
    }

    /** From the general table (fase 3) to the shop (fase 4). */
    public static void aTienda() {
        esperarFase(3);
        fuego();
        esperar("the shop", () -> ss.calcular_clasis == 3);
    }

    /** Moves the shop cursor to row 100, 120 or 140 and presses fire there. */
    public static void comprar(int fila) {
        while (ss.indicador_comprar != fila) {
            pulsar(ss.getKeyCode(Canvas.DOWN));
        }
        fuego();
    }

    public static void dormir(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void fuego() {
        pulsar(ss.getKeyCode(Canvas.FIRE));
    }

    /** One press, once the screen takes keys again, held until a frame has used it. */
    public static void pulsar(int keyCode) {
        // A press sent while tiempo_interfase is not 0 would not be taken.
        esperar("the screen to take keys", () -> ss.tiempo_interfase == 0);
        ss.keyPressed(keyCode);
        // The key is held until a frame has cleared every latched key field. Releasing it earlier
        // could lose the press.
        esperar("the key to be used", () -> ss.codigotecla0 == 0 && ss.tecla50 == 0 && ss.up0 == 0
                && ss.down0 == 0 && ss.left0 == 0 && ss.right0 == 0);
        ss.keyReleased(keyCode);
    }

    /** Waits until the screen is fase and one whole frame of it has been drawn. */
    public static void esperarFase(int fase) {
        esperar("fase " + fase, () -> ss.fase == fase);
        // Two frames: the first may be the one that switched fase, so only the second is drawn
        // wholly in it.
        siguienteFrame();
        siguienteFrame();
    }

    public interface Condicion {
        boolean cumple();
    }

    public static void esperar(String que, Condicion c) {
        // Every wait gives up after 20 s and polls every 2 ms.
        long fin = System.currentTimeMillis() + 20000;
        while (!c.cumple()) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("timed out waiting for " + que);
            }
            dormir(2);
        }
    }
}
